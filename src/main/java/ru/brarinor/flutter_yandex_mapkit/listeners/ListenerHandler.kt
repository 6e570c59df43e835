/*
 * Base of the map plugin's listener handlers: opens the named event channel and calls onListen and
 * onCancel when Dart subscribes and cancels. sendEvent and postEvent build an event on the main
 * thread (sendEvent at once when already there, postEvent always later) and send it only while
 * Dart is subscribed; a null event is dropped. dispose takes the handler off the channel.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

abstract class ListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    channelName: String
) {
    private val channel = EventChannel(binding.binaryMessenger, channelName)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var sink: EventChannel.EventSink? = null

    init {
        channel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                sink = events
                this@ListenerHandler.onListen(arguments)
            }

            override fun onCancel(arguments: Any?) {
                sink = null
                this@ListenerHandler.onCancel(arguments)
            }
        })
    }

    abstract fun onListen(arguments: Any?)

    abstract fun onCancel(arguments: Any?)

    protected fun sendEvent(event: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(event) else postEvent(event)
    }

    protected fun postEvent(event: () -> Any?) {
        mainHandler.post { deliver(event) }
    }

    private fun deliver(event: () -> Any?) {
        val events = sink ?: return
        event()?.let { events.success(it) }
    }

    fun dispose() {
        channel.setStreamHandler(null)
        sink = null
    }
}
