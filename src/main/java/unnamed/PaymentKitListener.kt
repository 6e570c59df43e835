/*
 * Listens to the payment screen.
 */
package unnamed

interface PaymentKitListener
