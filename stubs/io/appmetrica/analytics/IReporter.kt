// Stand-in for io.appmetrica.analytics.IReporter (AppMetrica SDK): a reporter for one API key,
// keeping the events it is given, safely from any thread.
package io.appmetrica.analytics

import java.util.concurrent.CopyOnWriteArrayList

class IReporter(val apiKey: String) {
    val events: MutableList<Pair<String, Map<String, Any?>?>> = CopyOnWriteArrayList()

    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        events += eventName to attributes
    }
}
