// Stand-in for the payment SDK's data types (com.yandex.payment.sdk.core.data, the maker's
// library; a billing service is not rebuilt here) that its payment API is set up with and answers
// with: plain values, kept as given.
package com.yandex.payment.sdk.core.data

class AppInfo {
    companion object d {
        fun a() = AppInfo()
    }
}

data class BoundSbpToken(val id: String)

class BrowserCard

data class CardId(val value: String)

enum class ConsoleLoggingMode { DISABLED }

class GooglePayAllowedCardNetworks {
    companion object b {
        fun a() = GooglePayAllowedCardNetworks()
    }
}

class GooglePayData

class GooglePayToken

enum class MetricaInitMode { NOT_INITIALIZE }

class OrderDetails

class PaymentMethodsFilter

/** What a payment came to once its status was polled. */
class PaymentPollingResult

enum class PaymentSdkEnvironment { PRODUCTION, TESTING }

class PaymentSettings

class SbpChallengeResultInfo

class PersonalInfo
