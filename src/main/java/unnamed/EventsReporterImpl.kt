/*
 * The app's EventsReporter, bound to the application context (the analytics SDK reports from it).
 */
package unnamed

import android.content.Context

class EventsReporterImpl(private val appContext: Context) : EventsReporter
