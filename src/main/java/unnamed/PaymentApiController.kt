/*
 * Contract for driving a payment API: start, stop, reset and supply it.
 */
package unnamed

interface PaymentApiController {

    fun start()

    fun stop()

    fun reset()

    fun setPaymentApi(paymentApi: PaymentApi)
}
