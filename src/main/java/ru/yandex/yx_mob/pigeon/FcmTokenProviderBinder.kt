/*
 * Requests a nullable string token from the Dart side over a fixed message channel and reports the
 * outcome to a caller-supplied callback as a Result. Each call builds a fresh channel on the
 * shared messenger and sends no arguments.
 */
package ru.yandex.yx_mob.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import unnamed.Codec
import unnamed.MessageChannel
import unnamed.Messenger
import unnamed.PigeonErrors

/** Generated class from Pigeon that represents Flutter messages that can be called from Kotlin. */
@Suppress("UNCHECKED_CAST", "ArrayInDataClass")
class FcmTokenProviderBinder(private val binaryMessenger: Messenger) {
  companion object {
    /** The codec used by FcmTokenProviderBinder. */
    val codec: Codec<Any?> by lazy {
      StandardMessageCodec()
    }
  }
  fun getFcmToken(callback: (Result<String?>) -> Unit)
{
    val channelName = "dev.flutter.pigeon.yx_mob.FcmTokenProviderBinder.getFCMToken"
    val channel = MessageChannel(binaryMessenger, channelName, codec)
    channel.send(null) {
      // A reply list longer than one element is read as error code, message and details; a
      // one-element list holds the token; any non-list reply becomes a connection error.
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(it[0] as String?))
        }
      } else {
        callback(Result.failure(PigeonErrors.createConnectionError(channelName)))
      }
    }
  }
}
