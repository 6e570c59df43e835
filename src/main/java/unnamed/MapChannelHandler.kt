/*
 * Base handler that opens a native channel by id and routes each incoming message to onMessage
 * with its method number and payload. Any Throwable thrown by onMessage is caught there and does
 * not reach the channel. dispose removes the handler.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.logging.Level
import java.util.logging.Logger

import ru.brarinor.flutter_yandex_mapkit.jni.NativeChannel

abstract class MapChannelHandler(channelId: Int) : NativeChannel.MessageHandler {

    private val channel = NativeChannel(channelId)

    init {
        // Registered during base class construction, before any subclass properties are
        // initialized.
        channel.setMessageHandler { method, message -> dispatchMessage(channelId, method, message) }
    }

    private fun dispatchMessage(channelId: Int, method: Int, message: ByteBuffer) {
        try {
            onMessage(method, message)
        } catch (e: Throwable) {
            Logger.getLogger(MapChannelHandler::class.java.name)
                .log(Level.SEVERE, "error in channel: $channelId, method: $method", e)
        }
    }

    fun dispose() {
        channel.setMessageHandler(null)
    }
}
