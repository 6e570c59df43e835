/*
 * Reports errors being raised, shown and dismissed as ErrorEvent events. It does not override
 * isEnabled, so gating follows the BaseReporter default.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.ErrorDetailsParam
import com.yandex.passport.internal.report.ErrorEvent
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter

internal class ErrorReporter(eventReporter: EventReporter) : BaseReporter(eventReporter) {

    /**
     * One throwable fills both ErrorParam and ErrorDetailsParam.
     */
    fun reportError(error: Throwable) {
        reportWithParams(
            ErrorEvent.Occurred,
            ErrorParam(error),
            ErrorDetailsParam(error)
        )
    }

    fun reportErrorShown() {
        reportEvent(ErrorEvent.Shown)
    }

    fun reportErrorDismissed() {
        reportEvent(ErrorEvent.Dismissed)
    }
}
