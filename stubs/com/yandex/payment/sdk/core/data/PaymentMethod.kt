// Stand-in for the payment SDK's data (the maker's library): a way to pay; SbpToken pays through the fast payment system;
// a bound card, a new card, the fast payment system without a token, or cash.
package com.yandex.payment.sdk.core.data

sealed class PaymentMethod {
    data class SbpToken(val id: String) : PaymentMethod()
    data class Card(val id: String, val system: String, val account: String) : PaymentMethod()
    object NewCard : PaymentMethod()
    object Sbp : PaymentMethod()
    object Cash : PaymentMethod()
}
