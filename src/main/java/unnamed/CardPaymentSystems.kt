/*
 * The name a card's payment system is shown under; none for an unknown system.
 */
package unnamed

import com.yandex.payment.sdk.core.data.CardPaymentSystem

fun CardPaymentSystem.toPaymentSystemString(): String? = when (this) {
    CardPaymentSystem.VISA -> "Visa"
    CardPaymentSystem.MASTER_CARD -> "Mastercard"
    CardPaymentSystem.MIR -> "Mir"
    CardPaymentSystem.MAESTRO -> "Maestro"
    CardPaymentSystem.AMERICAN_EXPRESS -> "American Express"
    CardPaymentSystem.UNKNOWN -> null
}
