// Stand-in for io.appmetrica.analytics.IReporter (AppMetrica SDK): a reporter for one API key,
// keeping the events it is given.
package io.appmetrica.analytics

class IReporter(val apiKey: String) {
    val events = mutableListOf<Pair<String, Map<String, Any?>?>>()

    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        events += eventName to attributes
    }
}
