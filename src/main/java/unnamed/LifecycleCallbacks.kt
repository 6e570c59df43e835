/*
 * Told when a div view starts and stops.
 */
package unnamed

interface LifecycleCallbacks {
    fun onStart()
    fun onStop()
}
