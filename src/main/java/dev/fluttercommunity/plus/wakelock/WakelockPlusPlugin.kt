/*
 * The wakelock plugin: its Pigeon host API "dev.flutter.pigeon.wakelock_plus_platform_interface.
 * WakelockPlusApi.<toggle|isEnabled>" served by WakeLockManager for the activity that shows the
 * engine, in the codec of the library's Dart side: toggle takes [ToggleMessage] (custom type 129,
 * [enable]), isEnabled answers [IsEnabledMessage] (custom type 130, [enabled]); a failure answers
 * [code, message, details].
 */
package dev.fluttercommunity.plus.wakelock

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import unnamed.WakeLockManager
import unnamed.WakeLockMessage
import unnamed.WakeLockState

/**
 * One manager serves the plugin's whole life: engine attach points both channels at it, and the
 * activity callbacks swap the activity it works on.
 */
class WakelockPlusPlugin : FlutterPlugin, ActivityAware {
    private val manager = WakeLockManager()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) =
        setUp(binding.binaryMessenger, manager)

    /**
     * Passing null removes both message handlers, so this plugin handles no call that arrives
     * after detach.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) =
        setUp(binding.binaryMessenger, null)

    override fun onAttachedToActivity(binding: ActivityPluginBinding) = manager.setActivity(binding.activity)
    /**
     * A configuration change clears the activity until onReattachedToActivityForConfigChanges
     * hands over the new one.
     */
    override fun onDetachedFromActivityForConfigChanges() = manager.setActivity(null)
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)
    override fun onDetachedFromActivity() = manager.setActivity(null)

    private fun setUp(messenger: BinaryMessenger, api: WakeLockManager?) {
        // The codec has already turned type 129 into a WakeLockMessage, and toggle answers null,
        // sent as [null]. An empty argument list makes args[0] throw, which channel() answers as
        // an error.
        channel(messenger, "toggle", api?.let { m -> { args: List<*> -> m.setEnabled(args[0] as WakeLockMessage); null } })
        channel(messenger, "isEnabled", api?.let { m -> { _: List<*> -> m.wakeLockState } })
    }

    private fun channel(messenger: BinaryMessenger, method: String, call: ((List<*>) -> Any?)?) {
        val name = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.$method"
        // A success reply is a one-element list holding the call's result. Any Throwable becomes
        // [simple class name, toString(), "Cause: …"] instead of escaping the handler.
        BasicMessageChannel<Any?>(messenger, name, Codec).setMessageHandler(call?.let {
            BasicMessageChannel.MessageHandler { message, reply ->
                try {
                    // A message that is not a list is handled as an empty argument list.
                    reply.reply(listOf(it(message as? List<*> ?: emptyList<Any?>())))
                } catch (e: Throwable) {
                    reply.reply(listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}"))
                }
            }
        })
    }

    private object Codec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
            // For type byte 129 the next value must decode to a list, or the message is null.
            // Other bytes fall back to the standard types.
            129.toByte() -> (readValue(buffer) as? List<*>)?.let { WakeLockMessage.fromList(it) }
            else -> super.readValueOfType(type, buffer)
        }

        override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = if (value is WakeLockState) {
            // Writes type byte 130, then the state's list form, which the recursive writeValue
            // encodes with standard types.
            stream.write(130)
            writeValue(stream, value.toList())
        } else super.writeValue(stream, value)
    }
}
