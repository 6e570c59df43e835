/*
 * Lets Dart fetch an identifier string from Kotlin: setUp binds the given implementation to a
 * fixed channel. Each incoming message, whose arguments are ignored, calls getMobIdentifier and
 * replies. A null api unregisters the handler.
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
interface MOBIdentifierProviderBinder {
  fun getMobIdentifier(): String

  companion object {
    /** The codec used by MOBIdentifierProviderBinder. */
    val codec: Codec<Any?> by lazy {
      StandardMessageCodec()
    }
    /** Sets up an instance of `MOBIdentifierProviderBinder` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: Messenger, api: MOBIdentifierProviderBinder?) {
      run {
        val channel = MessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_mob.MOBIdentifierProviderBinder.getMobIdentifier", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            var wrapped: List<Any?>
            try {
              // The identifier goes back as a one-element list; an exception from getMobIdentifier
              // is turned into an error list by PigeonErrors.wrapError, and reply is sent either
              // way.
              wrapped = listOf<Any?>(api.getMobIdentifier())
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
