/*
 * Lets Dart trigger endpoint provisioning in Kotlin: setUp registers a handler on a fixed channel
 * that calls provisionEndpoints and replies when it returns. The handler ignores the message
 * arguments. Passing a null api removes the handler from that channel.
 */
package ru.yandex.yx_mob.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import unnamed.Codec
import unnamed.MessageChannel
import unnamed.Messenger
import unnamed.PigeonErrors

/**
 * Generated interface from Pigeon that represents a handler of messages from Flutter.
 */
interface MOBEndpointsProviderBinder {
  fun provisionEndpoints()

  companion object {
    /** The codec used by MOBEndpointsProviderBinder. */
    val codec: Codec<Any?> by lazy {
      StandardMessageCodec()
    }
    /** Sets up an instance of `MOBEndpointsProviderBinder` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: Messenger, api: MOBEndpointsProviderBinder?) {
      run {
        val channel = MessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_mob.MOBEndpointsProviderBinder.provisionEndpoints", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            var wrapped: List<Any?>
            try {
              api.provisionEndpoints()
              // Success is a one-element list holding null; any thrown exception is wrapped by
              // PigeonErrors.wrapError instead, so a reply is sent in both cases.
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = PigeonErrors.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
