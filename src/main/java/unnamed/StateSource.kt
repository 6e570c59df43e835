/*
 * Offers a stream of ItemsSource states plus a synchronous read of the current one.
 */
package unnamed

import io.reactivex.Observable

interface StateSource {
    val currentState: ItemsSource?
    fun observeStatus(): Observable<ItemsSource>
}
