/*
 * The state of a div layout: its divs by id.
 */
package unnamed

interface DivState {
    fun divsById(): Map<String, Any>?
}
