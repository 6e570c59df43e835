// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): a payment method, by its id.
package com.yandex.payment.sdk.core.data

open class PaymentMethod(val id: String)
