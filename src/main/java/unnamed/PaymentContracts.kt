/*
 * The payment parts the payment SDK is given: the Google Pay token provider.
 */
package unnamed

object PaymentContracts {
    interface GooglePayTokenProvider
}
