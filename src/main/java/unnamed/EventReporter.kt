/*
 * Sends an event: its name and its attributes. The mob module's callers hand a MobEvent to report,
 * the others a pair to sendEvent; an implementation overrides one and the other answers through it.
 */
package unnamed

interface EventReporter {
    fun sendEvent(event: Pair<String, Map<String, Any?>?>): Unit = report(MobEvent(event.first, event.second ?: emptyMap()))

    fun report(event: MobEvent): Unit = sendEvent(event.name to event.params)
}
