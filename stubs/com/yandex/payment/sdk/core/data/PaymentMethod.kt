// Stand-in for the payment SDK's data (the maker's library): a way to pay; SbpToken pays through the fast payment system.
package com.yandex.payment.sdk.core.data

sealed class PaymentMethod {
    data class SbpToken(val id: String) : PaymentMethod()
}
