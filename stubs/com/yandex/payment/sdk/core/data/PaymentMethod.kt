// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): the kinds of payment method the picker offers, with what their titles read.
package com.yandex.payment.sdk.core.data

sealed class PaymentMethod {
    data class Card(val system: CardPaymentSystem, val account: String) : PaymentMethod()
    data class SbpToken(val name: String, val alternativeName: String) : PaymentMethod()
    data class YandexBank(private val inactive: Boolean, private val orderOnly: Boolean) : PaymentMethod() {
        fun isInactive() = inactive
        fun isOrderOnly() = orderOnly
    }
    object Cash : PaymentMethod()
    object GooglePay : PaymentMethod()
    object NewCard : PaymentMethod()
    object Sbp : PaymentMethod()
    object NewSbpToken : PaymentMethod()
    object TinkoffCredit : PaymentMethod()
    object Split : PaymentMethod()
}

enum class CardPaymentSystem { VISA, MASTER_CARD, MIR, MAESTRO, AMERICAN_EXPRESS, UNKNOWN }
