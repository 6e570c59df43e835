/*
 * An event stream on the engine's messenger under the given name: it keeps the sink of the
 * current listener (null when nobody listens) for subclasses to send to.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

abstract class BaseEventStreamHandler(binding: FlutterPlugin.FlutterPluginBinding, name: String) :
    EventChannel.StreamHandler {
    private var sink: EventChannel.EventSink? = null

    init {
        EventChannel(binding.binaryMessenger, name).setStreamHandler(this)
    }

    fun getEventSink(): EventChannel.EventSink? = sink

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        sink = events
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }
}
