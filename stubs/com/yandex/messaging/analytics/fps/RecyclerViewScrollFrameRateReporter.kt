// Stand-in for the chat SDK's RecyclerViewScrollFrameRateReporter (the rest of the maker's library): a list's scroll
// frame-rate report under its event name; it holds what it is given (nothing measures frames here).
package com.yandex.messaging.analytics.fps

import android.app.Activity
import unnamed.AnalyticsReporter
import unnamed.ConnectionStatusHolder
import unnamed.HostNameProvider

@Suppress("unused")
open class RecyclerViewScrollFrameRateReporter(
    val eventName: String,
    val activity: Activity,
    val analytics: AnalyticsReporter,
    val hostNameProvider: HostNameProvider,
    val connectionStatusHolder: ConnectionStatusHolder,
)
