/*
 * A notification raised during a payment, by name.
 */
package unnamed

data class PaymentEvent(val name: String)
