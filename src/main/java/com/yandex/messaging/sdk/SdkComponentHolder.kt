/*
 * Holds the SDK's graph, built once from the configuration of configProvider (which the host sets
 * before the first get).
 */
package com.yandex.messaging.sdk

import android.content.Context
import unnamed.SdkConfigProvider

object SdkComponentHolder {
    lateinit var configProvider: SdkConfigProvider
    private var component: SdkComponent? = null

    val instance: SdkComponentHolder get() = this

    @Synchronized
    fun get(@Suppress("UNUSED_PARAMETER") context: Context): SdkComponent =
        component ?: MessengerSdkComponent.builder().withConfiguration(configProvider.createConfig()).build()
            .also { component = it }
}
