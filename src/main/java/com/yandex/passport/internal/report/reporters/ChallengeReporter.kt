/*
 * Reports the steps of a challenge flow for one Uid as ChallengeEvent.Flow events: start, each
 * GetChallengeUseCase state, a web case, failure and the final result. Every event carries the
 * uid. The Started event goes through reportWithUid, while the rest build their params explicitly.
 * The order of the flow is left to the caller.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.url.urlOf
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.ChallengeEvent
import com.yandex.passport.internal.report.ChallengeStateParam
import com.yandex.passport.internal.report.CustomParam
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.ui.common.web.WebCaseNext
import com.yandex.passport.internal.usecase.GetChallengeUseCase

class ChallengeReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : BaseReporter(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isChallengeReportingEnabled

    fun reportChallengeStarted(
        uid: Uid
    ) {
        reportWithUid(
            event = ChallengeEvent.Flow.Started,
            uid
        )
    }

    fun reportChallengeState(
        uid: Uid,
        state: GetChallengeUseCase.State
    ) {
        reportWithParams(
            event = ChallengeEvent.Flow.State,
            UidParam(uid),
            ChallengeStateParam(state)
        )
    }

    fun reportChallengeFailed(
        uid: Uid,
        th: Throwable
    ) {
        reportWithParams(
            event = ChallengeEvent.Flow.Failed,
            UidParam(uid),
            ErrorParam(th)
        )
    }

    fun reportChallengeWebCase(
        uid: Uid,
        case: WebCaseNext<Boolean>?
    ) {
        reportWithParams(
            event = ChallengeEvent.Flow.WebCase,
            UidParam(uid),
            UrlParam(
                case?.url ?: urlOf("error://")
            )
        )
    }

    fun reportChallengeResult(
        uid: Uid,
        result: Boolean
    ) {
        // The boolean result is sent as a custom param named success with a text value, so true is
        // reported as "true".
        reportWithParams(
            event = ChallengeEvent.Flow.Completed,
            UidParam(uid),
            CustomParam(
                name = "success",
                value = result.toString()
            )
        )
    }
}
