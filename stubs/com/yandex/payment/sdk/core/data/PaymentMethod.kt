// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): the kinds of payment method the picker offers, with what their titles read; a bound
// card and an SBP token also carry the id the payment API knows them by.
package com.yandex.payment.sdk.core.data

sealed class PaymentMethod : java.io.Serializable {
    data class Card(val id: String, val system: CardPaymentSystem, val account: String) : PaymentMethod() {
        constructor(system: CardPaymentSystem, account: String) : this("", system, account)
    }
    data class SbpToken(val id: String, val name: String, val alternativeName: String) : PaymentMethod() {
        constructor(name: String, alternativeName: String) : this("", name, alternativeName)
        constructor(id: String) : this(id, "", "")
    }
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
