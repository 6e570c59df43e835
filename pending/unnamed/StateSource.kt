/*
 * Offers a stream of ItemsSource states plus a synchronous read of the current one.
 */
package unnamed

interface StateSource {
    fun states(): ValueStream<ItemsSource>
    fun currentState(): ItemsSource
}
