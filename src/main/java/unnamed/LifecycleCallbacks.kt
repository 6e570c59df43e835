/*
 * Start and stop hooks with empty default bodies, so implementers override only the ones they
 * need.
 */
package unnamed

interface LifecycleCallbacks {
    fun onStart() {}
    fun onStop() {}
}
