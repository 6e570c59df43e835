/*
 * Lets the Dart side create and dispose native request-parameter providers by endpoint id, with
 * one channel handler per operation. setUp wires both handlers to the same api, or clears both
 * when api is null, so the two operations are always installed or removed together. Each handler
 * reads the endpoint id from the first list element and calls the api. It then replies with a
 * single null on success or with a wrapped error if the call throws.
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
public interface RequestParametersProviderFactory {
  public fun create(endpointId: String)
  public fun dispose(endpointId: String)

  public companion object {
    /** The codec used by RequestParametersProviderFactory. */
    public val codec: Codec<Any?> by lazy {
      StandardMessageCodec()
    }
    /** Sets up an instance of `RequestParametersProviderFactory` to handle messages from the `binaryMessenger`. */
    public  fun setUp(binaryMessenger: BinaryMessenger, api: RequestParametersProviderFactory?) {
      run {
        val channel = MessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_mob.RequestParametersProviderFactory.create", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val endpointIdArg = args[0] as String
            var wrapped: List<Any?>
            try {
              // An exception from create is caught and sent back as an error reply rather than
              // escaping the handler.
              api.create(endpointIdArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // Passing null removes any handler an earlier setUp installed for this channel name.
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = MessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_mob.RequestParametersProviderFactory.dispose", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val endpointIdArg = args[0] as String
            var wrapped: List<Any?>
            try {
              // dispose arrives on its own channel, separate from create, and gets the same
              // endpoint id string; matching each dispose to an earlier create is left to the api.
              api.dispose(endpointIdArg)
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
