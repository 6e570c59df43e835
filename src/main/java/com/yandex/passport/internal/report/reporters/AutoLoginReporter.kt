/*
 * Reports how an auto-login ended: no account to sign in, its error, or the uid it signed in.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.AutoLoginEvent
import com.yandex.passport.internal.report.CustomParam
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter

class AutoLoginReporter(eventReporter: EventReporter) : BaseReporter(eventReporter) {
    fun reportNoAccounts() = reportEvent(AutoLoginEvent.NoAccounts)

    fun reportError(uid: Uid?, error: Throwable) =
        reportWithParams(AutoLoginEvent.Failed, CustomParam("context_uid", uid?.value.toString()), ErrorParam(error))

    fun reportSuccess(uid: Uid?, signedIn: Long) =
        reportWithParams(AutoLoginEvent.Succeeded, CustomParam("context_uid", uid?.value.toString()), CustomParam("uid", signedIn.toString()))
}
