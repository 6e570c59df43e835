/*
 * The stages of a payment.
 */
package unnamed

import com.yandex.payment.sdk.FinishPaymentResult
import com.yandex.payment.sdk.core.data.PaymentKitError

/**
 * Only Failed and Finished carry data; every other stage is a single object, compared by identity.
 */
sealed class PaymentState {
    object Initial : PaymentState()
    object Loading : PaymentState()
    object Cancelled : PaymentState()
    data class Failed(val error: PaymentKitError) : PaymentState()
    /**
     * The result may be null even though the payment is finished.
     */
    data class Finished(val result: FinishPaymentResult?) : PaymentState()
    object Processing : PaymentState()
    object Authorizing : PaymentState()
    object Success : PaymentState()
    object Idle : PaymentState()
}
