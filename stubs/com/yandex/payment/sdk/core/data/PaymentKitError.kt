// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): an error of a payment operation.
package com.yandex.payment.sdk.core.data

class PaymentKitError(message: String) : Exception(message)
