// Stand-in for the chat SDK's ExperimentsReporter (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.analytics

import com.yandex.messaging.experiments.ExperimentsWhiteList
import unnamed.AnalyticsImpl

@Suppress("unused")
class ExperimentsReporter(
    private val analyticsImpl: AnalyticsImpl,
    private val experimentsWhiteList: ExperimentsWhiteList,
)
