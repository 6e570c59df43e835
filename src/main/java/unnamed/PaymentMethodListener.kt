/*
 * Receives the PaymentMethod reported as selected.
 */
package unnamed

import com.yandex.payment.sdk.core.data.PaymentMethod

interface PaymentMethodListener {
    fun onPaymentMethodSelected(method: PaymentMethod)
}
