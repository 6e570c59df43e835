/*
 * Pigeon-style setup of the PDF API ("dev.flutter.pigeon.PdfxApi.<method>", standard message
 * codec): each request is a map of the message's fields; the reply is {"result": value} or
 * {"error": {"code", "message", "details"}}. A null api unregisters every channel.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.scer.pdfx.Messages

class MessageSetup private constructor() {
    fun setUp(messenger: BinaryMessenger, api: Messages?) {
        handle(messenger, "openDocumentData", api) { a, m -> a.openDocumentData(m["data"] as ByteArray) }
        handle(messenger, "openDocumentFile", api) { a, m -> a.openDocumentFile(m["path"] as String) }
        handle(messenger, "openDocumentAsset", api) { a, m -> a.openDocumentAsset(m["path"] as String) }
        handle(messenger, "closeDocument", api) { a, m -> a.closeDocument(m["id"] as String) }
        handle(messenger, "getPage", api) { a, m -> a.getPage(m["documentId"] as String, m["pageNumber"] as Int) }
        handle(messenger, "renderPage", api) { a, m ->
            a.renderPage(m["pageId"] as String, m["width"] as Int, m["height"] as Int,
                m["format"] as? Int ?: 1, m["backgroundColor"] as? String ?: "#FFFFFF")
        }
        handle(messenger, "closePage", api) { a, m -> a.closePage(m["id"] as String) }
    }

    private fun handle(messenger: BinaryMessenger, method: String, api: Messages?, call: (Messages, Map<*, *>) -> Any?) {
        val channel = BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.PdfxApi.$method", StandardMessageCodec.INSTANCE)
        channel.setMessageHandler(api?.let {
            BasicMessageChannel.MessageHandler { message, reply ->
                val result = try {
                    mapOf("result" to call(it, message as Map<*, *>).takeUnless { r -> r == Unit })
                } catch (e: Exception) {
                    mapOf("error" to mapOf("code" to e.javaClass.simpleName, "message" to e.message, "details" to null))
                }
                reply.reply(result)
            }
        })
    }

    companion object {
        val instance = MessageSetup()
    }
}
