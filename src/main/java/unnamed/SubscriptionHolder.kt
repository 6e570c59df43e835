/*
 * Holds at most one subscription: setting another (or null) disposes the one held.
 */
package unnamed

import io.reactivex.disposables.Disposable

class SubscriptionHolder {
    private var current: Disposable? = null

    fun set(subscription: Disposable?) {
        current?.dispose()
        current = subscription
    }
}
