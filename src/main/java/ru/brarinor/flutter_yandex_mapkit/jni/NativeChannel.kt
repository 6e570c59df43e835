/*
 * A channel to the plugin's native (JNI) side, addressed by id. The native library is not part of
 * this build, so messages reach the handler set for an id only through deliver.
 */
package ru.brarinor.flutter_yandex_mapkit.jni

import java.nio.ByteBuffer

class NativeChannel(private val channelId: Int) {
    fun interface MessageHandler {
        fun onMessage(method: Int, message: ByteBuffer)
    }

    fun setMessageHandler(handler: MessageHandler?) {
        synchronized(handlers) {
            if (handler == null) handlers.remove(channelId) else handlers[channelId] = handler
        }
    }

    companion object {
        private val handlers = mutableMapOf<Int, MessageHandler>()

        /** Hands one native message to the handler of channelId; false when none is set. */
        fun deliver(channelId: Int, method: Int, message: ByteBuffer): Boolean {
            val handler = synchronized(handlers) { handlers[channelId] } ?: return false
            handler.onMessage(method, message)
            return true
        }
    }
}
