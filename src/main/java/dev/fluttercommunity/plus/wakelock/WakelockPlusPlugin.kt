/*
 * The wakelock plugin: its Pigeon host API "dev.flutter.pigeon.wakelock_plus_platform_interface.
 * WakelockPlusApi.<toggle|isEnabled>" served by WakeLockManager for the activity that shows the
 * engine. Arguments and replies are Pigeon lists: toggle takes [[enable]], isEnabled answers
 * [[enabled]]; a failure answers [message, exception class, details].
 */
package dev.fluttercommunity.plus.wakelock

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import unnamed.WakeLockManager
import unnamed.WakeLockMessage

class WakelockPlusPlugin : FlutterPlugin, ActivityAware {
    private val manager = WakeLockManager()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) =
        setUp(binding.binaryMessenger, manager)

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) =
        setUp(binding.binaryMessenger, null)

    override fun onAttachedToActivity(binding: ActivityPluginBinding) = manager.setActivity(binding.activity)
    override fun onDetachedFromActivityForConfigChanges() = manager.setActivity(null)
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)
    override fun onDetachedFromActivity() = manager.setActivity(null)

    private fun setUp(messenger: BinaryMessenger, api: WakeLockManager?) {
        channel(messenger, "toggle", api?.let { m -> { args: List<*> -> m.setEnabled(WakeLockMessage.fromList(args[0] as List<*>)); null } })
        channel(messenger, "isEnabled", api?.let { m -> { _: List<*> -> m.wakeLockState.toList() } })
    }

    private fun channel(messenger: BinaryMessenger, method: String, call: ((List<*>) -> Any?)?) {
        val name = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.$method"
        BasicMessageChannel<Any?>(messenger, name, StandardMessageCodec.INSTANCE).setMessageHandler(call?.let {
            BasicMessageChannel.MessageHandler { message, reply ->
                try {
                    reply.reply(listOf(it(message as? List<*> ?: emptyList<Any?>())))
                } catch (e: Throwable) {
                    reply.reply(listOf(e.toString(), e.javaClass.simpleName, "Cause: ${e.cause}"))
                }
            }
        })
    }
}
