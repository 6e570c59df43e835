// Stand-in for the maker's payment SDK (com.yandex.xplat.payment.sdk, not served by any registry):
// the payment methods offered to the payer, and a builder that copies them with changes.
package com.yandex.xplat.payment.sdk

class AvailableMethods(private val paymentMethods: List<PaymentMethod>) {
    fun paymentMethods() = paymentMethods

    fun builder() = Builder(paymentMethods)

    class Builder(private var paymentMethods: List<PaymentMethod>) {
        fun setPaymentMethods(methods: List<PaymentMethod>) = apply { paymentMethods = methods.toList() }

        fun build() = AvailableMethods(paymentMethods)
    }
}
