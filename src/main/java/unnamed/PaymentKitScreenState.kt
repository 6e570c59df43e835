/*
 * What the payment screen shows.
 */
package unnamed

class PaymentKitScreenState
