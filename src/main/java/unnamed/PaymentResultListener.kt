/*
 * Receives the final ResultType of a payment and the PaymentEvent notifications raised along the
 * way.
 */
package unnamed

import com.yandex.payment.common.result.ResultType

interface PaymentResultListener {
    fun onPaymentResult(resultType: ResultType)

    fun onPaymentEvent(paymentEvent: PaymentEvent)
}
