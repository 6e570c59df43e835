// Stand-in for the payment SDK's flags (the maker's library): each flag's key through its build's accessor j().
package com.yandex.payment.sdk.xflags

enum class FeatureFlag {
    TELEMETRY_FLAG;

    fun j(): String = name.lowercase()
}
