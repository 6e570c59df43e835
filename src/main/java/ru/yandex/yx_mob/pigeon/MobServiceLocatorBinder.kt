/*
 * Registers the two Pigeon message handlers that let Flutter call into MobServiceLocatorBinder
 * over a BinaryMessenger. Each handler runs its binder method and replies with listOf(null) on
 * success or with the wrapError result on any Throwable, so a failure goes back as a reply instead
 * of escaping the handler. Passing a null binder clears both handlers.
 */
package ru.yandex.yx_mob.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import unnamed.wrapError

interface MobServiceLocatorBinder {

    fun setup(
        @Suppress("LocalVariableName") configuration__: ConfigurationData,
    )

    fun setupByNative()

    companion object {
        // Built once on first use and shared by both channels.
        val codec: MessageCodec<Any?> by lazy { PigeonCodec }

        fun setUpMessageHandlers(
            binaryMessenger: BinaryMessenger,
            mobServiceLocatorBinder: MobServiceLocatorBinder?,
        ) {
            val channelName =
                "dev.flutter.pigeon.yx_mob.MobServiceLocatorBinder.setupByNative"
            val setupByNativeChannel = BasicMessageChannel(binaryMessenger, channelName, codec)
            // Without a binder the handler is removed, so this channel has no handler for incoming
            // messages.
            if (mobServiceLocatorBinder != null) {
                setupByNativeChannel.setMessageHandler { _: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                    val wrapped =
                        try {
                            mobServiceLocatorBinder.setupByNative()
                            listOf(null)
                        } catch (exception: Throwable) {
                            wrapError(exception)
                        }
                    reply.reply(wrapped)
                }
            } else {
                setupByNativeChannel.setMessageHandler(null)
            }
            val channelName_ =
                "dev.flutter.pigeon.yx_mob.MobServiceLocatorBinder.setup"
            val setupChannel = BasicMessageChannel(binaryMessenger, channelName_, codec)
            if (mobServiceLocatorBinder != null) {
                setupChannel.setMessageHandler { message: Any?, reply: BasicMessageChannel.Reply<Any?> ->
                    val args = message as List<Any?>
                    val configurationArg = args[0] as ConfigurationData
                    val wrapped =
                        try {
                            mobServiceLocatorBinder.setup(
                                configurationArg
                            )
                            // A list holding a single null is the success reply for a method that
                            // returns nothing.
                            listOf(null)
                        } catch (exception: Throwable) {
                            wrapError(exception)
                        }
                    reply.reply(wrapped)
                }
            } else {
                setupChannel.setMessageHandler(null)
            }
        }
    }
}
