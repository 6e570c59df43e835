/*
 * Sends an event: its name and its attributes.
 */
package unnamed

interface EventReporter {
    fun sendEvent(event: Pair<String, Map<String, Any?>?>)
}
