// Stand-in for the maker's payment SDK (com.yandex.xplat.payment.sdk, not served by any registry):
// the base of its value objects.
package com.yandex.xplat.payment.sdk

open class PaymentSdkObject
