/*
 * Reports push-notification work as PushEvent events: errors, subscription changes, token
 * delivery, status checks and token-fetch results. Subscribe and unsubscribe share sendPushEvent,
 * so both carry the same uid, device, app and token params. Status and result reports turn a
 * Result of GetPushTokenResult into a Result of its config before sending. Reporting is gated by
 * the push feature flag, read anew on each isEnabled access, and no state is kept between calls.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.api.PushPlatform
import com.yandex.passport.data.models.GetPushTokenResult
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.AppIdParam
import com.yandex.passport.internal.report.DeviceIdParam
import com.yandex.passport.internal.report.ErrorDetailsParam
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ForceUpdateParam
import com.yandex.passport.internal.report.PushEnabledParam
import com.yandex.passport.internal.report.PushEvent
import com.yandex.passport.internal.report.PushPlatformParam
import com.yandex.passport.internal.report.PushTokenParam
import com.yandex.passport.internal.report.PushesEnabledOnDeviceParam
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.UserIdLoggedInParam
import kotlin.Result

internal class PushReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : BaseReporter(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isPushReportingEnabled

    /**
     * The same throwable feeds both ErrorParam and ErrorDetailsParam, so one event holds the error
     * and its details.
     */
    fun reportPushError(error: Throwable) {
        reportWithParams(
            event = PushEvent.Error,
            ErrorParam(error),
            ErrorDetailsParam(error)
        )
    }

    /**
     * Like reportPushError, plus the push platform whose registration failed.
     */
    fun reportPushRegistrationError(
        pushPlatform: PushPlatform,
        exception: Exception
    ) {
        reportWithParams(
            event = PushEvent.RegistrationError,
            PushPlatformParam(pushPlatform),
            ErrorParam(exception),
            ErrorDetailsParam(exception)
        )
    }

    fun reportPushSubscribed(
        uid: Uid,
        deviceId: String,
        appId: String,
        pushToken: String?
    ) {
        sendPushEvent(PushEvent.Subscribed, uid, deviceId, appId, pushToken)
    }

    fun reportPushUnsubscribed(
        uid: Uid,
        deviceId: String,
        appId: String,
        pushToken: String?
    ) {
        sendPushEvent(PushEvent.Unsubscribed, uid, deviceId, appId, pushToken)
    }

    fun reportPushEnabled(enabled: Boolean) {
        reportWithParams(
            event = PushEvent.Enabled,
            PushEnabledParam(enabled)
        )
    }

    /**
     * Token sent and token updated carry identical params and differ only in the event sent.
     */
    fun reportPushTokenSent(
        uid: Uid,
        deviceId: String,
        appId: String,
    ) {
        reportWithParams(
            event = PushEvent.TokenSent,
            UidParam(uid),
            DeviceIdParam(deviceId),
            AppIdParam(appId)
        )
    }

    fun reportPushTokenUpdated(
        uid: Uid,
        deviceId: String,
        appId: String,
    ) {
        reportWithParams(
            event = PushEvent.TokenUpdated,
            UidParam(uid),
            DeviceIdParam(deviceId),
            AppIdParam(appId)
        )
    }

    fun reportPushStatus(
        uid: Uid,
        pushPlatform: PushPlatform,
        maybeConfig: Result<GetPushTokenResult>,
        forceUpdate: Boolean,
        pushesEnabledOnDevice: Boolean,
        userIdLoggedIn: Boolean
    ) {
        // Result.map keeps a failure with its exception untouched and only replaces a success
        // value with its config. The three flags are sent as given.
        reportWithParams(
            event = PushEvent.Status,
            UidParam(uid),
            PushPlatformParam(pushPlatform),
            ResultParam(
                result = maybeConfig.map { it.config }
            ),
            ForceUpdateParam(forceUpdate),
            PushesEnabledOnDeviceParam(pushesEnabledOnDevice),
            UserIdLoggedInParam(isUserIdLoggedIn = userIdLoggedIn)
        )
    }

    /**
     * Carries no params, only the event itself.
     */
    fun reportPushStarted() {
        reportEvent(event = PushEvent.Started)
    }

    /**
     * Uses the same Result-to-config mapping as reportPushStatus, without the platform or flags.
     */
    fun reportPushResult(
        uid: Uid,
        result: Result<GetPushTokenResult>,
    ) {
        reportWithParams(
            event = PushEvent.ResultReceived,
            UidParam(uid),
            ResultParam(
                result = result.map { it.config }
            )
        )
    }

    /**
     * Shared body for subscribe and unsubscribe. A null pushToken is sent as an empty string, so
     * PushTokenParam always gets a non-null String.
     */
    private fun sendPushEvent(
        event: ReportEvent,
        uid: Uid,
        deviceId: String,
        appId: String,
        pushToken: String?
    ) {
        reportWithParams(
            event = event,
            UidParam(uid),
            DeviceIdParam(deviceId),
            AppIdParam(appId),
            PushTokenParam(pushToken ?: "")
        )
    }
}
