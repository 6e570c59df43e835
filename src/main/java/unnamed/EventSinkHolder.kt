/*
 * Holds the sink of the Dart listener that volume key presses go to: set while Dart listens,
 * cleared when it cancels.
 */
package unnamed

import io.flutter.plugin.common.EventChannel

object EventSinkHolder : EventChannel.StreamHandler {
    private var current: EventChannel.EventSink? = null

    fun getSink(): EventChannel.EventSink? = current

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        current = events
    }

    override fun onCancel(arguments: Any?) {
        current = null
    }
}
