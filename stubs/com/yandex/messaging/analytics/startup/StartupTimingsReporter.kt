// Stand-in for the chat SDK's StartupTimingsReporter (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.analytics.startup

import androidx.appcompat.app.AppCompatActivity
import unnamed.AnalyticsImpl
import unnamed.AppStartTracker

@Suppress("unused")
class StartupTimingsReporter(
    private val appCompatActivity: AppCompatActivity,
    private val analyticsImpl: AnalyticsImpl,
    private val appStartTracker: AppStartTracker,
)
