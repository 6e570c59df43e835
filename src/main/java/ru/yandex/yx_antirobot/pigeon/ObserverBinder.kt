/*
 * Sends token results from Android to the Dart side over Pigeon-style message channels, one
 * channel per event. Each call builds the channel name, sends the argument wrapped in a
 * one-element list and turns the reply into a Result for the caller. Both methods decode replies
 * the same way, so they must be changed together.
 */
package ru.yandex.yx_antirobot.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import unnamed.PigeonUtils

@Suppress("UNCHECKED_CAST")
class ObserverBinder(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by ObserverBinder. */
    val codec: MessageCodec<Any?> by lazy {
      ResultMessageCodec
    }
  }
  fun sendOnError(resultArg: TokenResultErrorData, callback: (Result<Unit>) -> Unit) {
    // A suffix lets several instances share one messenger, for example suffix "a" gives
    // "...ObserverBinder.onError.a".
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.yx_antirobot.ObserverBinder.onError$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
    channel.send(listOf(resultArg)) {
      // A list of more than one element carries code, message and details of a Dart-side error; a
      // shorter list means success.
      val result = if (it is List<*>) {
        if (it.size > 1) {
          Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?))
        } else {
          Result.success(Unit)
        }
      } else {
        // Any non-list reply, such as null, is reported as a connection error naming the channel.
        Result.failure(PigeonUtils.createConnectionError(channelName))
      }
      callback(result)
    }
  }
  fun sendOnSuccess(resultArg: TokenResultSuccessData, callback: (Result<Unit>) -> Unit) {
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.yx_antirobot.ObserverBinder.onSuccess$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
    channel.send(listOf(resultArg)) {
      val result = if (it is List<*>) {
        if (it.size > 1) {
          Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?))
        } else {
          Result.success(Unit)
        }
      } else {
        Result.failure(PigeonUtils.createConnectionError(channelName))
      }
      callback(result)
    }
  }
}
