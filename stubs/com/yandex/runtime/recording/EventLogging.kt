// Stand-in for the Yandex runtime (recording): the event log that subscribed listeners receive.
// In the SDK the native side emits the events; here logEvent plays that part.
package com.yandex.runtime.recording

class EventLogging {
    private val listeners = mutableListOf<EventListener>()

    fun subscribe(listener: EventListener) {
        listeners += listener
    }

    fun unsubscribe(listener: EventListener) {
        listeners -= listener
    }

    fun logEvent(item: String, meta: Map<String, String>) {
        listeners.toList().forEach { it.onEvent(item, meta) }
    }
}
