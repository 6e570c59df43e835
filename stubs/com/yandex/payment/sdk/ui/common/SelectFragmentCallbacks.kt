// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.ui, not served by any registry): the
// payment-method screen's callbacks under their obfuscated names (d done, J title resource, e open
// URL, I error, k close, G Google Pay chosen).
package com.yandex.payment.sdk.ui.common

import com.yandex.payment.sdk.core.data.PaymentKitError

interface SelectFragmentCallbacks {
    fun d()
    fun J(resId: Int)
    fun e(url: String)
    fun I(error: PaymentKitError)
    fun k(cancelled: Boolean)
    fun G(useGooglePay: Boolean)
}
