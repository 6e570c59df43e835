/*
 * Forwards error and warning messages as events named by their level, each carrying the message
 * and a timestamp; if no logger instance exists, the event is dropped.
 */
package unnamed

import com.yandex.xplat.eventus.common.c
import com.yandex.xplat.payment.sdk.q

internal object ErrorLogSink : LogSink {

    override fun logError(message: String) {
        report(LogLevelKeys.error, message)
    }

    override fun logWarning(message: String) {
        report(LogLevelKeys.warning, message)
    }

    private fun report(name: String, value: String) {
        val attributes = mapOf(
            q.a.P() to value,
            "timestamp" to c.a.d().a()
        )
        val exporter = Logger.instance() ?: return
        exporter.logEvent(name, attributes)
    }
}
