/*
 * Handle of one subscription to the location SDK's output locations; cancel stops its callback.
 */
package unnamed

interface LocationSubscription {
    fun cancel()
}
