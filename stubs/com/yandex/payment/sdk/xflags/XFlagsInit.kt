// Stand-in for the payment SDK's remote feature flags (a billing service is not rebuilt here): no
// flag server answers, so initialize keeps the defaults.
package com.yandex.payment.sdk.xflags

import android.content.Context
import com.yandex.payment.sdk.di.BaseComponent

class XFlagsInit(context: Context, environment: String, reporter: BaseComponent.Reporter) {
    var initialized = false
        private set

    fun initialize(api: BaseComponent.MobileBackendApi, appInfo: String, preferences: Map<String, String>, reporter: BaseComponent.Reporter, userId: String) {
        initialized = true
    }
}
