// Stand-in for the maker's payment SDK (com.yandex.payment.sdk, not served by any registry): what a
// finished payment reports.
package com.yandex.payment.sdk

class FinishPaymentResult(val success: Boolean)
