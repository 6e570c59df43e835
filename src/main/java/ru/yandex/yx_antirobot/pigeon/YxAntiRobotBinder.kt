/*
 * Declares the calls Dart makes into Android and wires each one to its own BasicMessageChannel.
 * setUpMessageHandlers must be called with the same messenger and suffix that the Dart side uses,
 * or the channel names will not match. Each handler unpacks positional arguments, calls the api
 * and replies with a list: listOf(null) on success or the wrapped error when the api throws.
 * Passing a null api removes all three handlers.
 */
package ru.yandex.yx_antirobot.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import unnamed.PigeonUtils

/** Интерфейс Android, вызываемый из Flutter */
interface YxAntiRobotBinder {
  /** Инициализация плагина */
  fun initialize(secret: String, clientId: Long, region: String)
  /** Обновления минимального времени, перед отправкой запроса получения токена */
  fun updateMinimumTimeoutIntervalUntilNextRequest(interval: Double)
  /** Обновление абсолютного пути до роута получения токена */
  fun updateBaseUrl(url: String)

  companion object {
    /** The codec used by YxAntiRobotBinder. */
    val codec: MessageCodec<Any?> by lazy {
      StandardMessageCodec()
    }
    /** Sets up an instance of `YxAntiRobotBinder` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUpMessageHandlers(binaryMessenger: BinaryMessenger, api: YxAntiRobotBinder?, messageChannelSuffix: String = "") {
      // An empty suffix adds nothing; "b" gives names ending in ".b".
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_antirobot.YxAntiRobotBinder.initialize$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val secretArg = args[0] as String
            // StandardMessageCodec decodes integers that fit in 32 bits as Int and larger ones as
            // Long, so both cases are widened to Long.
            val clientIdArg = args[1].let { if (it is Int) it.toLong() else it as Long }
            val regionArg = args[2] as String
            // Exceptions from the api are caught and sent back as a reply, so they never escape
            // into the messenger's thread.
            val wrapped: List<Any?> = try {
              api.initialize(secretArg, clientIdArg, regionArg)
              listOf(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // Clearing the handler lets callers detach an implementation by running setup again with
          // null.
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_antirobot.YxAntiRobotBinder.updateMinimumTimeoutIntervalUntilNextRequest$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The interval arrives as a Double because Dart doubles are encoded as 64-bit floats.
            val intervalArg = args[0] as Double
            val wrapped: List<Any?> = try {
              api.updateMinimumTimeoutIntervalUntilNextRequest(intervalArg)
              listOf(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.yx_antirobot.YxAntiRobotBinder.updateBaseUrl$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val urlArg = args[0] as String
            val wrapped: List<Any?> = try {
              // The url is passed through without checks; any validation must happen in the
              // implementation, where a throw becomes an error reply.
              api.updateBaseUrl(urlArg)
              listOf(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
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
