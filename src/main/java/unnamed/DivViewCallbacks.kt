/*
 * Merges several view interfaces with attach and detach hooks. NoOp is a shared instance whose
 * hooks do nothing.
 */
package unnamed

interface DivViewCallbacks : DivViewPart, com.yandex.div.core.view2.reuse.a, DivViewState, DivViewSubscriber {
    fun onAttach()
    fun onDetach()

    companion object {
        val NoOp: DivViewCallbacks = object : DivViewCallbacks {
            override fun onAttach() {
            }
            override fun onDetach() {
            }
        }
    }
}
