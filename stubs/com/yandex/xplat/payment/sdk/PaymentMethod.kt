// Stand-in for the maker's payment SDK (com.yandex.xplat.payment.sdk, not served by any registry):
// a payment method by id and system.
package com.yandex.xplat.payment.sdk

data class PaymentMethod(val identifier: String, val system: String)
