/*
 * Reports the start, finish and failure of a track for a given Uid as TrackEvent events, each
 * tagged with the track id and uid. Reporting is gated by the track feature flag.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MessageParam
import com.yandex.passport.internal.report.TrackEvent
import com.yandex.passport.internal.report.TrackIdParam
import com.yandex.passport.internal.report.UidParam

internal class TrackReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : BaseReporter(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isTrackReportingEnabled

    /**
     * The error arrives as text, not a throwable, and is sent as a MessageParam after the track id
     * and uid.
     */
    fun reportTrackError(
        error: String,
        trackId: String,
        uid: Uid
    ) {
        reportWithParams(
            TrackEvent.Failed,
            TrackIdParam(trackId),
            UidParam(uid),
            MessageParam(error)
        )
    }

    /**
     * Started and Finished send the same two params; only the event differs.
     */
    fun reportTrackStarted(
        trackId: String,
        uid: Uid
    ) {
        reportWithParams(
            TrackEvent.Started,
            TrackIdParam(trackId),
            UidParam(uid)
        )
    }

    fun reportTrackFinished(
        trackId: String,
        uid: Uid
    ) {
        reportWithParams(
            TrackEvent.Finished,
            TrackIdParam(trackId),
            UidParam(uid)
        )
    }
}
