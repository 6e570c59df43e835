// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.ui, not served by any registry): the
// payment picker's list adapter; SdkData is one row, a method with an optional explicit title; d is
// a selection, g a selected method (b() the method).
package com.yandex.payment.sdk.ui.view.payment

import com.yandex.payment.sdk.core.data.PaymentMethod

class SelectPaymentAdapter {
    data class SdkData(val paymentMethod: PaymentMethod, val title: String? = null)

    open class d

    class g(private val method: PaymentMethod) : d() {
        fun b() = method
    }
}
