// Stand-in for the chat SDK's AnalyticsReporter (the rest of the maker's library): reports events and errors to the host's analytics.
package unnamed

import android.content.Context

open class AnalyticsReporter(val context: Context, val hostAnalytics: HostAnalytics) {
    fun reportEvent(name: String, params: Map<String, Any?> = emptyMap()) = hostAnalytics.event(name, params)

    fun reportError(name: String, throwable: Throwable?) = hostAnalytics.error(name, throwable)
}
