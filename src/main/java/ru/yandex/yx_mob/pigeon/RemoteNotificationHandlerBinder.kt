/*
 * Receives remote-notification parameters from the Dart side over one named message channel and
 * hands them to a native implementation. The reply is a one-element null list on success, or an
 * error envelope built by PigeonUtils.wrapError if the call throws. setUp must be called with the
 * messenger before messages can reach the api, and passing null clears the handler on that
 * channel.
 */
package ru.yandex.yx_mob.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.BinaryMessenger
import unnamed.Codec
import unnamed.MessageChannel
import unnamed.PigeonUtils

/**
 * Provides setup for the api and also defines channels and message ids.
 */
public interface RemoteNotificationHandlerBinder {
  public fun handleRemoteNotification(params: Map<String, String?>)

  public companion object {
    /** The codec used by RemoteNotificationHandlerBinder. */
    public val codec: Codec<Any?> by lazy {
      StandardMessageCodec()
    }
    /** Sets up an instance of `RemoteNotificationHandlerBinder` to handle messages from the `binaryMessenger`. */
    public  fun setUp(binaryMessenger: BinaryMessenger, api: RemoteNotificationHandlerBinder?) {
      run {
        val channel = MessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_mob.RemoteNotificationHandlerBinder.handleRemoteNotification", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The parameter map is expected as the first list element; these casts sit outside the
            // try, so a differently shaped message is not turned into an error reply.
            val paramsArg = args[0] as Map<String, String?>
            var wrapped: List<Any?>
            try {
              api.handleRemoteNotification(paramsArg)
              // A single null element signals success for a method with no return value; senders
              // tell success from failure by the list's length.
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = PigeonUtils.wrapError(exception)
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
