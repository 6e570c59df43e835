/*
 * What the reporters share: an event, with its parameters by name, goes to the event reporter
 * (or its data, as text) while the reporter's kind of events is enabled.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.Param
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.UidParam

abstract class BaseReporter(private val eventReporter: EventReporter) {
    open val isEnabled: Boolean
        get() = true

    protected fun reportEvent(event: ReportEvent) = reportWithParams(event)

    protected fun reportWithUid(event: ReportEvent, uid: Uid) = reportWithParams(event, UidParam(uid))

    protected fun reportWithData(event: ReportEvent, data: Map<String, Any>) {
        if (isEnabled) eventReporter.report(event, data.mapValues { it.value.toString() })
    }

    protected fun reportWithParams(event: ReportEvent, vararg params: Param) {
        if (isEnabled) eventReporter.report(event, params.associate { it.name to it.value })
    }
}
