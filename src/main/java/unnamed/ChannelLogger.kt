/*
 * Forwards location SDK log events to a channel object. Each callback picks a method name and a
 * payload, then posts channel.invokeMethod onto the UI scheduler. Hardware speed, strategy,
 * location, config and error messages are always sent. Non-error log lines must first pass a level
 * filter from the current Config.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Scheduler
import ru.yandex.taxi.locationsdk.core.api.Level
import ru.yandex.taxi.locationsdk.support.loggers.impl.ThrottlingLoggerProviderImpl
import java.util.Locale

internal class ChannelLogger(
    private val channel: MethodChannel,
    private val configProvider: ConfigProvider<Config>,
    private val uiScheduler: Scheduler
) : LocationSdkLogger, ThrottlingLoggerProviderImpl.b {

    /**
     * Every message passes through here, so invokeMethod always runs through uiScheduler.post
     * rather than directly on the caller's thread.
     */
    private fun sendToChannel(method: String, data: Any?) {
        uiScheduler.post {
            channel.invokeMethod(method, data)
        }
    }

    /**
     * Read fresh on every call, so a config change applies to the next log line. A null from
     * Optionals.valueOrNull gives Config.disabled, under which only WARNING lines pass.
     */
    private fun currentConfig(): Config {
        return Optionals.valueOrNull(configProvider.getConfig()) ?: Config.disabled
    }

    private fun Config.isEnabled(level: Level): Boolean {
        return when (level) {
            Level.VERBOSE -> reportVerboseLogs
            Level.DEBUG -> reportDebugLogs
            Level.INFO -> reportInfoLogs
            // warnings are always reported
            Level.WARNING -> true
        }
    }

    override fun a(chunk: String) {
        sendToChannel("writeHardwareSpeedChunk", chunk)
    }

    override fun b(processor: String, message: String) {
        // Processor and message are joined into one string: processor "gps" with message "ok"
        // sends "gps: ok".
        sendToChannel("writeStrategyMessage", "$processor: $message")
    }

    override fun c(chunk: String) {
        sendToChannel("writeLocationsChunk", chunk)
    }

    /**
     * The map holds the exception's toString and its full stack trace. The data pairs go through
     * toMap, so a repeated key keeps its last value: ("k","1") then ("k","2") gives k=2.
     */
    override fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>) {
        sendToChannel(
            "logError",
            mapOf(
                "groupId" to groupId,
                "exception" to exception.toString(),
                "data" to data.toMap(),
                "stack" to Log.getStackTraceString(exception)
            )
        )
    }

    override fun e(config: String) {
        sendToChannel("writeConfigUpdate", config)
    }

    /**
     * Level names are lowercased with Locale.ROOT, so Level.DEBUG always becomes "debug" whatever
     * the device locale.
     */
    override fun f(level: Level, message: String, vararg data: Pair<String, String?>) {
        if (currentConfig().isEnabled(level)) {
            sendToChannel(
                "logNonError",
                mapOf(
                    "level" to level.name.lowercase(Locale.ROOT),
                    "message" to message,
                    "data" to data.toMap(),
                )
            )
        }
    }

    /**
     * equals and hashCode compare all three flags, so configs built separately with the same flags
     * are equal and hash alike.
     */
    internal class Config(
        val reportInfoLogs: Boolean,
        val reportDebugLogs: Boolean,
        val reportVerboseLogs: Boolean
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Config) {
                return false
            }
            return reportInfoLogs == other.reportInfoLogs && reportDebugLogs == other.reportDebugLogs && reportVerboseLogs == other.reportVerboseLogs
        }

        override fun hashCode(): Int {
            var result = reportInfoLogs.hashCode()
            result = 31 * result + reportDebugLogs.hashCode()
            result = 31 * result + reportVerboseLogs.hashCode()
            return result
        }

        override fun toString(): String {
            return "Config(reportInfoLogs=$reportInfoLogs, reportDebugLogs=$reportDebugLogs, reportVerboseLogs=$reportVerboseLogs)"
        }

        companion object {
            val disabled = Config(
                reportInfoLogs = false,
                reportDebugLogs = false,
                reportVerboseLogs = false
            )

            /**
             * Each flag is read by key through ArgUtils.asBoolean. A key missing from the map
             * reaches asBoolean as null.
             */
            fun fromMap(args: Map<*, *>): Config = Config(
                reportInfoLogs = ArgUtils.asBoolean(args["reportInfoLogs"]),
                reportDebugLogs = ArgUtils.asBoolean(args["reportDebugLogs"]),
                reportVerboseLogs = ArgUtils.asBoolean(args["reportVerboseLogs"])
            )
        }

    }

}
