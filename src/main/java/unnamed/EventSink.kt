/*
 * Receives payment view events one at a time.
 */
package unnamed

internal interface EventSink {
    fun onEvent(event: PaymentView)
}
