/*
 * Records where a payment method came from: either a newly entered card, which keeps the card, or
 * an existing method. fromCard builds the raw method with d.a from deltaValue and the card,
 * maps it to a PaymentMethod and wraps it.
 */
package unnamed

import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.xplat.payment.sdk.NewCard

sealed interface PaymentMethodSource {

    val method: PaymentMethod

    /**
     * True for every FromNewCard, even one whose card is null.
     */
    fun isFromNewCard(): Boolean = this is FromNewCard

    data class FromNewCard internal constructor(
        override val method: PaymentMethod,
        val card: NewCard? = null
    ) : PaymentMethodSource

    data class FromMethod internal constructor(
        override val method: PaymentMethod
    ) : PaymentMethodSource

    companion object {
        fun fromCard(
            card: NewCard
        ): PaymentMethodSource {
            val isEnabled = deltaValue
            val rawMethod = com.yandex.xplat.payment.sdk.d.a(isEnabled, card)
            val method = PaymentMethodMapper.toPaymentMethod(rawMethod)
            return FromNewCard(method, card)
        }
    }
}
