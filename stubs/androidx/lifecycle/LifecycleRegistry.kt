// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, served only as an AAR):
// setCurrentState(state) moves the owner's lifecycle to that state.
package androidx.lifecycle

class LifecycleRegistry(@Suppress("unused") private val owner: LifecycleOwner) : Lifecycle() {
    private var state = State.INITIALIZED

    override val currentState: State get() = state

    // Nothing in the app observes the registry itself; LiveData reads currentState.
    override fun addObserver(observer: LifecycleObserver) = Unit

    override fun removeObserver(observer: LifecycleObserver) = Unit

    fun setCurrentState(state: State) {
        this.state = state
    }
}
