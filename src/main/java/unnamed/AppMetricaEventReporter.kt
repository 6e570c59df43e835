/*
 * Sends named events to AppMetrica through a separate reporter bound to the given API key. The
 * reporter is configured once, when the object is built.
 */
package unnamed

import android.content.Context

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.ReporterConfig

internal class AppMetricaEventReporter(context: Context, apiKey: String) : EventReporter {
    private val reporter: IReporter

    init {
        val config = ReporterConfig.newConfigBuilder(apiKey)
            .withLogs()
            .build()
        // Activation comes before getReporter so that the reporter fetched for this key uses the
        // logging config built above.
        AppMetrica.activateReporter(context, config)
        reporter = AppMetrica.getReporter(context, apiKey)
    }

    /**
     * The pair's first item is the event name and its second is the attribute map, which may be
     * null.
     */
    override fun sendEvent(event: Pair<String, Map<String, Any?>?>) {
        reporter.reportEvent(event.first, event.second)
    }
}
