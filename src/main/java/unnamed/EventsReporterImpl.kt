/*
 * The app's EventsReporter, bound to the application context (the analytics SDK reports from it).
 */
package unnamed

import android.content.Context
import io.appmetrica.analytics.AppMetrica

class EventsReporterImpl(private val appContext: Context) : EventsReporter {
    override fun report(name: String, params: Map<String, Any?>) = AppMetrica.reportEvent(name, params)
}
