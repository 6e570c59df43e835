/*
 * Reports message display and message errors as MessageEvent events, gated by the message feature
 * flag read on each isEnabled access.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.ErrorDetailsParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MessageEvent
import com.yandex.passport.internal.report.MessageParam

internal class MessageReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : BaseReporter(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isMessageReportingEnabled

    /**
     * e may be null. It is still passed to ErrorDetailsParam, so the event carries the message
     * either way.
     */
    fun reportMessageError(message: String, e: Throwable?) {
        reportWithParams(
            MessageEvent.Error,
            MessageParam(message),
            ErrorDetailsParam(e)
        )
    }

    fun reportMessageShown() {
        reportEvent(MessageEvent.Display.Shown)
    }

    fun reportMessageDismissed() {
        reportWithParams(MessageEvent.Display.Dismissed)
    }
}
