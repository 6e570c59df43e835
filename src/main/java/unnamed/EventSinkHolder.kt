/*
 * Holds the latest event channel sink in one static field shared by all instances, set on listen
 * and cleared on cancel.
 */
package unnamed

import io.flutter.plugin.common.EventChannel

internal class EventSinkHolder : EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        sink = events
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }

    companion object {
        @get:JvmStatic
        var sink: EventChannel.EventSink? = null
            private set
    }
}
