/*
 * Reports analytics events and errors to the host's analytics; AuthOperationTag sends one
 * key-value pair.
 */
package unnamed

import android.content.Context

open class AnalyticsReporter(val context: Context, val hostAnalytics: HostAnalytics) {
    fun reportEvent(name: String, params: Map<String, Any?> = emptyMap()) = hostAnalytics.event(name, params)

    fun reportEvent(name: String, key: String, value: Any?) = reportEvent(name, mapOf(key to value))

    /** Keys and values in turn: key, value, key, value... */
    fun reportEvent(name: String, key: String, value: Any?, vararg more: Any?) =
        reportEvent(name, (listOf(key, value) + more).chunked(2).associate { (k, v) -> k as String to v })

    fun reportError(name: String, throwable: Throwable?) = hostAnalytics.error(name, throwable)

    fun reportEvent(name: String, vararg keysAndValues: Any?) =
        reportEvent(name, keysAndValues.toList().chunked(2).associate { it[0].toString() to it.getOrNull(1) })

    fun reportEventWithValues(name: String, vararg keysAndValues: Any?) = reportEvent(name, *keysAndValues)

    fun reportWithInt(name: String, key: String, value: Any?, intKey: String, intValue: Int) =
        reportEvent(name, key, value, intKey, intValue)

    /** An event with its parameters given as key, value, key, value... */
    fun report(name: String, vararg keysAndValues: Any?) =
        reportEvent(name, keysAndValues.toList().chunked(2).associate { it[0].toString() to it.getOrNull(1) })
}
