// Stand-in for the chat SDK's connectivity monitors (the rest of the maker's library): one per
// Android generation; each keeps what it is built with.
package com.yandex.messaging.internal.net

import android.content.Context
import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import unnamed.AnalyticsTracker

interface ConnectivityMonitor

class LegacyConnectivityMonitor(
    val context: Context,
    val networkChecker: ProfileRemovedDispatcher,
    val analytics: AnalyticsTracker,
) : ConnectivityMonitor

class ConnectivityMonitorApi31(
    val context: Context,
    val networkChecker: ProfileRemovedDispatcher,
    val analytics: AnalyticsTracker,
) : ConnectivityMonitor
