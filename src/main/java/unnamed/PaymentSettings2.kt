/*
 * The settings a payment screen runs with.
 */
package unnamed

class PaymentSettings2
