/*
 * Pigeon-style host API for clearing the app's data: one message channel,
 * "dev.flutter.pigeon.AppDataApi.clearApplicationData", in the standard message codec. The reply
 * is [result] on success, or [error string, exception class, details] when the host throws.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

object AppDataApi {
    interface Result<T> {
        fun success(result: T)
    }

    interface Host {
        fun clearApplicationData(result: Result<Boolean>?)

        companion object {
            fun setUp(messenger: BinaryMessenger, host: Host?) {
                val channel = BasicMessageChannel<Any?>(
                    messenger, "dev.flutter.pigeon.AppDataApi.clearApplicationData", StandardMessageCodec.INSTANCE)
                channel.setMessageHandler(host?.let { api ->
                    BasicMessageChannel.MessageHandler { _, reply ->
                        try {
                            api.clearApplicationData(object : Result<Boolean> {
                                override fun success(result: Boolean) = reply.reply(listOf(result))
                            })
                        } catch (e: Throwable) {
                            reply.reply(listOf(e.toString(), e.javaClass.simpleName, "Cause: ${e.cause}"))
                        }
                    }
                })
            }
        }
    }
}
