// Stand-in for the payment SDK's analytics (the maker's cross-platform library): the default
// logger and event reporter of its payment API; it records nothing.
package com.yandex.xplat.payment.sdk

import unnamed.AnalyticsContext
import unnamed.DefaultEventSink
import unnamed.EventReporter
import unnamed.MobEvent
import unnamed.PaymentLogger

class Analytics(private val sinks: List<DefaultEventSink>, private val context: AnalyticsContext) : PaymentLogger, EventReporter {
    override fun report(event: MobEvent) {}
}
