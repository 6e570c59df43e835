// Stand-in for the payment SDK's screen component (a billing service is not rebuilt here): what
// its screens are given; the payment in progress can be cancelled.
package com.yandex.payment.sdk.di

class BaseComponent(val environment: String) {
    class Reporter

    class MobileBackendApi

    class Operation {
        var cancelled = false
            private set

        fun cancel() {
            cancelled = true
        }
    }

    class PaymentProcessing {
        val currentOperation = Operation()
    }

    class AppInfoProvider(val appInfo: String)

    class UserInfo(val userId: String?)

    val paymentProcessing = PaymentProcessing()
    val reporter = Reporter()
    val mobileBackendApi = MobileBackendApi()
    val appInfoProvider = AppInfoProvider("")
    val preferences = emptyMap<String, String>()
    val userInfo = UserInfo(null)

    companion object {
        /** The component of the payment the app started; the screens read it. */
        var current = BaseComponent("production")
    }
}
