/*
 * Bridges map traffic between Kotlin and Dart over two channels that use the standard codec. The
 * command channel parses incoming maps into MapCommand values and answers each one from a
 * coroutine in a main-thread scope. A second channel, named with an _image suffix and given a task
 * queue from the messenger, passes image maps to its handler. Outgoing events are sent as a map
 * with type and data keys. dispose runs only once: it clears both handlers, cancels the scope and
 * makes later sends no-ops.
 */
package com.yandex.mobile.drive.map

import io.flutter.plugin.common.StandardMessageCodec
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import unnamed.Disposable
import unnamed.MapCommand
import unnamed.MapCommandParser

class MapMessenger(
    messenger: BinaryMessenger,
    name: String,
) {
    private val methodChannel = BasicMessageChannel(messenger, name, StandardMessageCodec())
    private val imageChannel =
        BasicMessageChannel(messenger, "${name}_image", StandardMessageCodec(), messenger.makeBackgroundTaskQueue())
    private val scope = MainScope()
    private var disposed = false
    fun dispose() {
        if (disposed) return
        disposed = true
        methodChannel.setMessageHandler(null)
        imageChannel.setMessageHandler(null)
        scope.cancel()
    }
    fun send(method: String, data: Any?) {
        if (disposed) return
        methodChannel.send(mapOf("type" to method, "data" to data))
    }
    fun setHandler(
        handler: suspend (MapCommand) -> Any?,
    ): Disposable {
        methodChannel.setMessageHandler { message, result ->
            scope.launch {
                // Anything other than a HashMap, or a map the parser returns null for, is answered
                // with null and never reaches the handler.
                val fromMethodCall = (message as? HashMap<String, Any?>)?.let {
                    MapCommandParser.parseCommand(it)
                }
                if (fromMethodCall == null) {
                    result.reply(null)
                    return@launch
                }
                val await = handler.invoke(fromMethodCall)
                // A Unit result is replied as null
                result.reply(if (await is Unit) null else await)
            }
        }
        // Disposing this clears only the command handler; the scope and the image handler stay
        // alive until dispose.
        return Disposable {
            methodChannel.setMessageHandler(null)
        }
    }
    fun setImageHandler(handler: (Map<String, Any?>) -> Any?) {
        imageChannel.setMessageHandler { message, reply ->
            handler.invoke(message as Map<String, Any?>)
            reply.reply(null)
        }
    }
}
