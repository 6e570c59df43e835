/*
 * An event channel's stream of results: events sent while nobody listens wait, in order, and go
 * out when Dart listens.
 */
package unnamed

import io.flutter.plugin.common.EventChannel

class EventQueue : EventChannel.StreamHandler {
    private val waiting = ArrayDeque<Any?>()
    private var sink: EventChannel.EventSink? = null

    fun send(event: Any?) {
        sink?.success(event) ?: waiting.addLast(event)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        sink = events
        while (waiting.isNotEmpty()) events.success(waiting.removeFirst())
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }
}
