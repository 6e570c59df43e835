/*
 * Reports a card binding outcome, a BoundCard or a PaymentKitError, and can be written as a
 * lambda.
 */
package unnamed

import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.PaymentKitError

fun interface CardBindCallback {
    fun onResult(result: Outcome<BoundCard, PaymentKitError>)
}
