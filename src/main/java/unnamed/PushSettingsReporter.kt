/*
 * Sends a push settings analytics event at most about once a day, timed by a stored last-report
 * timestamp. reportIfDue, on the checked thread, compares the clock with TimestampStore. When no
 * time is stored or a whole day has passed, it gathers user status, a token hash and values from
 * both preference files, reports them and posts the new timestamp for saving. The stored and
 * in-memory timestamp change only when that posted task runs.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import com.yandex.messaging.internal.auth.AuthorizationObservable

import java.util.concurrent.TimeUnit

/**
 * PushSettingsReporter отвечает за проверку настроек пушей и периодическую их отправку
 * в клиентскую аналитику
 */
class PushSettingsReporter(
    private val authorizationObservable: AuthorizationObservable,
    private val clock: Clock,
    private val messagingPrefs: SharedPreferences,
    private val viewPrefs: SharedPreferences,
    logicLooper: Looper,
    private val analytics: AnalyticsReporter
) {

    /**
     * Saves are posted to a handler on logicLooper, so they run there after the current message.
     */
    private val timestampStore = TimestampStore(Handler(logicLooper), messagingPrefs)

    private fun reportPushSettings() {
        val attrs = mapOf(
            "user_status" to userStatus(),
            "token_hash" to tokenHashValue(),
            "push_platform" to PushSettingsPrefs.getPushPlatform(messagingPrefs),
            "logout_token" to PushSettingsPrefs.getLogoutToken(messagingPrefs),
            "client_notifications" to PushSettingsPrefs.getClientNotifications(viewPrefs)
        )

        analytics.reportEvent("push settings", attrs)
        timestampStore.scheduleTimestampSave(clock.currentTimeMillis())
    }

    /**
     * Hashes the token's bytes with ByteHashing; with no stored token the value is 0.
     */
    private fun tokenHashValue(): Long {
        val token = PushSettingsPrefs.getPushToken(messagingPrefs)
        return token?.toByteArray()?.let { ByteHashing.hash(it) }
            ?: 0L
    }

    private fun userStatus(): String =
        authorizationObservable.mapState(UserStatusMapper())

    /**
     * Compares whole days: with the last report at 0 ms, a call at 86,399,999 ms gives 0 days and
     * skips, while 86,400,000 ms gives 1 and reports. An unset timestamp always reports.
     */
    fun reportIfDue() {
        ThreadChecks.assertThread()
        if (timestampStore.isUnset || TimeUnit.MILLISECONDS.toDays(clock.currentTimeMillis() - timestampStore.timestamp) >= 1) {
            reportPushSettings()
        }
    }

    private class TimestampStore(private val handler: Handler, private val preferences: SharedPreferences) {
        /**
         * Loaded once at construction; -1 marks that no report time was stored.
         */
        var timestamp = PushSettingsPrefs.getLastReportTime(preferences)
            private set
        val isUnset: Boolean
            get() = timestamp == -1L

        private fun persistTimestamp(timestamp: Long) {
            PushSettingsPrefs.setLastReportTime(preferences, timestamp)
            this.timestamp = timestamp
        }

        /**
         * Returns whether handler.post enqueued the save; the timestamp is not updated until the
         * task runs.
         */
        fun scheduleTimestampSave(timestamp: Long): Boolean {
            return handler.post {
                persistTimestamp(timestamp)
            }
        }
    }

}
