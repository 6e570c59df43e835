/*
 * Pigeon setup of the PDF API ("dev.flutter.pigeon.PdfxApi.<method>") in the codec of the pdfx
 * library's Dart side: each request is [message], the message a custom type (a map of its fields:
 * 128 GetPageMessage, 130 IdMessage, 131 OpenDataMessage, 132 OpenPathMessage, 135
 * RenderPageMessage); the reply is {"result": value} (133 OpenReply, 129 GetPageReply, 136
 * RenderPageReply) or {"error": {"code", "message", "details"}}. A null api unregisters every channel.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.scer.pdfx.Messages
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class MessageSetup private constructor() {
    fun setUp(messenger: BinaryMessenger, api: Messages?) {
        handle(messenger, "openDocumentData", api, OPEN_REPLY) { a, m -> a.openDocumentData(m["data"] as ByteArray) }
        handle(messenger, "openDocumentFile", api, OPEN_REPLY) { a, m -> a.openDocumentFile(m["path"] as String) }
        handle(messenger, "openDocumentAsset", api, OPEN_REPLY) { a, m -> a.openDocumentAsset(m["path"] as String) }
        handle(messenger, "closeDocument", api) { a, m -> a.closeDocument(m["id"] as String) }
        handle(messenger, "getPage", api, GET_PAGE_REPLY) { a, m -> a.getPage(m["documentId"] as String, m["pageNumber"] as Int) }
        handle(messenger, "renderPage", api, RENDER_PAGE_REPLY) { a, m ->
            a.renderPage(m["pageId"] as String, m["width"] as Int, m["height"] as Int,
                m["format"] as? Int ?: 1, m["backgroundColor"] as? String ?: "#FFFFFF")
        }
        handle(messenger, "closePage", api) { a, m -> a.closePage(m["id"] as String) }
    }

    private fun handle(messenger: BinaryMessenger, method: String, api: Messages?, replyType: Int? = null, call: (Messages, Map<*, *>) -> Any?) {
        val channel = BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.PdfxApi.$method", Codec)
        channel.setMessageHandler(api?.let {
            BasicMessageChannel.MessageHandler { message, reply ->
                val result = try {
                    val value = call(it, (message as List<*>)[0] as Map<*, *>)
                    mapOf("result" to replyType?.let { type -> Typed(type, value as Map<*, *>) })
                } catch (e: Exception) {
                    mapOf("error" to mapOf("code" to e.javaClass.simpleName, "message" to e.toString(), "details" to null))
                }
                reply.reply(result)
            }
        })
    }

    /** A Pigeon class as its codec writes it: the type byte, then the map of its fields. */
    private class Typed(val type: Int, val fields: Map<*, *>)

    /** Requests read as the maps of their fields; replies written with their type byte. */
    private object Codec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type.toInt() and 0xff >= 128) readValue(buffer) else super.readValueOfType(type, buffer)

        override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = if (value is Typed) {
            stream.write(value.type)
            writeValue(stream, value.fields)
        } else super.writeValue(stream, value)
    }

    companion object {
        private const val GET_PAGE_REPLY = 129
        private const val OPEN_REPLY = 133
        private const val RENDER_PAGE_REPLY = 136

        val instance = MessageSetup()
    }
}
