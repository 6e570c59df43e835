/*
 * Plays the Dart side of an engine's channels for the tests and the start: method calls go to the
 * handlers that plugins set, replies and events come back decoded, and Android-to-Dart calls are
 * answered as told. It does the host's part only; no plugin logic lives here.
 */
package io.flutter.driver

import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import org.robolectric.Shadows.shadowOf

class DartSide(engine: FlutterEngine) {
    private val messenger = engine.dartExecutor.dartSide
    private val codec = StandardMethodCodec.INSTANCE

    /** One reply: a value, an error, or notImplemented; null until it arrives. */
    class Reply {
        @Volatile var done = false
        var value: Any? = null
        var error: FlutterException? = null
        var notImplemented = false

        override fun toString() = when {
            !done -> "no reply"
            notImplemented -> "notImplemented"
            error != null -> "error ${error!!.code}: ${error!!.message} ${error!!.details?.toString()?.lines()?.first() ?: ""}".trim()
            else -> "success ${value.display()}"
        }
    }

    /** Sends a call as Dart would and waits (running the main looper) up to [timeoutMillis] for its reply. */
    fun call(channel: String, method: String, arguments: Any? = null, timeoutMillis: Long = 5000): Reply {
        val reply = Reply()
        MethodChannel(messenger, channel).invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) = reply.finish { value = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                reply.finish { error = FlutterException(errorCode, errorMessage, errorDetails) }
            override fun notImplemented() = reply.finish { notImplemented = true }
        })
        await(timeoutMillis) { reply.done }
        return reply
    }

    /** Listens to an event channel; each event lands in the returned list ("end" closes the stream). */
    fun listen(channel: String, arguments: Any? = null, onEvent: (Any?) -> Unit = {}): MutableList<Any?> {
        val events = mutableListOf<Any?>()
        messenger.setMessageHandler(channel) { message, reply ->
            val event: Any? = if (message == null) "end" else try {
                codec.decodeEnvelope(message)
            } catch (e: FlutterException) {
                e
            }
            synchronized(events) { events += event }
            onEvent(event)
            reply.reply(null)
        }
        val reply = call(channel, "listen", arguments)
        check(reply.error == null) { "listen $channel: $reply" }
        return events
    }

    fun cancel(channel: String): Reply = call(channel, "cancel")

    /** Sends a plain message in the standard codec (as Pigeon's Dart side does); waits for the reply. */
    fun send(channel: String, message: Any?, timeoutMillis: Long = 5000): Reply {
        val reply = Reply()
        BasicMessageChannel(messenger, channel, PigeonShapes).send(message) {
            reply.finish { value = it }
        }
        await(timeoutMillis) { reply.done }
        return reply
    }

    /** Takes the plain messages (standard codec) that Android sends to Dart on [channel]. */
    fun receive(channel: String, onMessage: (Any?) -> Unit) {
        BasicMessageChannel(messenger, channel, StandardMessageCodec.INSTANCE).setMessageHandler { message, reply ->
            onMessage(message)
            reply.reply(null)
        }
    }

    /** Answers Pigeon messages (Flutter APIs) that Android sends to Dart on [channel]; [answer] returns the reply. */
    fun handleMessages(channel: String, answer: (Any?) -> Any?) {
        messenger.setMessageHandler(channel) { message, reply ->
            reply.reply(PigeonShapes.encodeMessage(answer(PigeonShapes.decodeMessage(message))))
        }
    }

    /** A Pigeon class or enum as Dart's codec sees it: its type byte (128 and up), then its value. */
    data class Tagged(val type: Int, val value: Any?) {
        override fun toString() = "#$type${value.display()}"
    }

    /** The standard codec plus Pigeon's custom types, kept as [Tagged]. */
    object PigeonShapes : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: java.nio.ByteBuffer): Any? =
            if (type.toInt() and 0xff >= 128) Tagged(type.toInt() and 0xff, readValue(buffer)) else super.readValueOfType(type, buffer)

        override fun writeValue(stream: java.io.ByteArrayOutputStream, value: Any?) {
            if (value is Tagged) {
                stream.write(value.type)
                writeValue(stream, value.value)
            } else super.writeValue(stream, value)
        }
    }

    /** Answers calls that Android makes to Dart on [channel]; [answer] returns the reply value. */
    fun handle(channel: String, answer: (MethodCall) -> Any?) {
        MethodChannel(messenger, channel).setMethodCallHandler { call, result -> result.success(answer(call)) }
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until [done] or the time is up. */
        fun await(timeoutMillis: Long, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            idle()
            while (!done() && System.currentTimeMillis() < end) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
            }
        }

        private inline fun Reply.finish(block: Reply.() -> Unit) {
            block()
            done = true
        }

        fun Any?.display(): String = when (this) {
            is ByteArray -> toList().toString()
            is IntArray -> toList().toString()
            is LongArray -> toList().toString()
            is DoubleArray -> toList().toString()
            is Map<*, *> -> entries.sortedBy { it.key.toString() }
                .joinToString(", ", "{", "}") { "${it.key.display()}=${it.value.display()}" }
            is List<*> -> joinToString(", ", "[", "]") { it.display() }
            is FlutterException -> "error $code: $message"
            else -> toString()
        }
    }
}
