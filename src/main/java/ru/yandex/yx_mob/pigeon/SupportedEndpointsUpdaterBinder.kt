/*
 * Receives the list of endpoint ids supported by the Dart side and passes it to a native
 * implementation through one message channel. setUp installs the handler for a non-null api and
 * removes it for null. A call that throws is reported back as a wrapped error; otherwise the reply
 * is a single null.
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
public interface SupportedEndpointsUpdaterBinder {
  public fun update(endpoints: List<String>)

  public companion object {
    /** The codec used by SupportedEndpointsUpdaterBinder. */
    public val codec: Codec<Any?> by lazy {
      StandardMessageCodec()
    }
    /** Sets up an instance of `SupportedEndpointsUpdaterBinder` to handle messages from the `binaryMessenger`. */
    public  fun setUp(binaryMessenger: BinaryMessenger, api: SupportedEndpointsUpdaterBinder?) {
      run {
        val channel = MessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_mob.SupportedEndpointsUpdaterBinder.update", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The whole list arrives as the first argument; an empty list is passed to update
            // unchanged.
            val endpointsArg = args[0] as List<String>
            var wrapped: List<Any?>
            try {
              api.update(endpointsArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              // Catching Throwable means even errors thrown by update are returned to the sender
              // instead of escaping the handler.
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
