/*
 * Sends an event: its name and its attributes.
 */
package unnamed

interface EventReporter {
    fun sendEvent(event: Pair<String, Map<String, Any?>?>)

    /** The mob module's events go the same way. */
    fun report(event: MobEvent) = sendEvent(event.name to event.params)
}
