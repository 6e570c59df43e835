/*
 * Holds the SDK's graph, built once from the configuration of configProvider (which the host sets
 * before the first get); a new provider means a new graph.
 */
package com.yandex.messaging.sdk

import android.content.Context
import unnamed.SdkConfigProvider

object SdkComponentHolder {
    private var component: SdkComponent? = null

    var configProvider: SdkConfigProvider? = null
        @Synchronized set(value) {
            field = value
            component = null
        }

    val instance: SdkComponentHolder get() = this

    @Synchronized
    fun get(@Suppress("UNUSED_PARAMETER") context: Context): SdkComponent =
        component ?: MessengerSdkComponent.builder().withConfiguration(checkNotNull(configProvider).createConfig()).build()
            .also { component = it }
}
