/*
 * Reports the life of an operation on a single Uid (requested, succeeded, cancelled, skipped,
 * failed, or a boolean status) as UidEvent.Operation events, each carrying a UidParam. Reporting
 * is gated by the UID feature flag, read on each isEnabled access.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.StatusParam
import com.yandex.passport.internal.report.UidEvent
import com.yandex.passport.internal.report.UidParam

/**
 * Reporter for single [Uid]s events
 */
internal class UidReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : BaseReporter(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isUidReportingEnabled

    /**
     * The status flag is sent as given in a StatusParam alongside the uid.
     */
    fun reportUidStatus(uid: Uid, status: Boolean) {
        reportWithParams(
            UidEvent.Operation.Status,
            UidParam(uid),
            StatusParam(status)
        )
    }

    fun reportUidRequested(uid: Uid) {
        reportWithParams(UidEvent.Operation.Requested, UidParam(uid))
    }

    fun reportUidSucceeded(uid: Uid) {
        reportWithParams(UidEvent.Operation.Succeeded, UidParam(uid))
    }

    fun reportUidCancelled(uid: Uid) {
        reportWithParams(UidEvent.Operation.Cancelled, UidParam(uid))
    }

    /**
     * The throwable comes first in the argument list, but the params are sent uid first, then the
     * error.
     */
    fun reportUidError(
        throwable: Throwable,
        uid: Uid,
    ) {
        reportWithParams(
            UidEvent.Operation.Error,
            UidParam(uid),
            ErrorParam(throwable)
        )
    }

    fun reportUidSkipped(uid: Uid) {
        reportWithParams(UidEvent.Operation.Skipped, UidParam(uid))
    }
}
