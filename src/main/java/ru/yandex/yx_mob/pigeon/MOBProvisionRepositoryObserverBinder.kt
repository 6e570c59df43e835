/*
 * Notifies Dart that the endpoint provision for a config id has changed, sending the id and the
 * endpoint map as a two-element argument list through PigeonCodec rather than the standard codec
 * the other senders use. The callback gets Unit on success, a FlutterError when the reply lists an
 * error, or a connection error for a non-list reply.
 */
package ru.yandex.yx_mob.pigeon

import unnamed.Codec
import unnamed.MessageChannel
import unnamed.Messenger
import unnamed.PigeonErrors

/** Generated class from Pigeon that represents Flutter messages that can be called from Kotlin. */
@Suppress("UNCHECKED_CAST", "ArrayInDataClass")
class MOBProvisionRepositoryObserverBinder(private val binaryMessenger: Messenger) {
  companion object {
    /** The codec used by MOBProvisionRepositoryObserverBinder. */
    val codec: Codec<Any?> by lazy {
      PigeonCodec
    }
  }
  fun didUpdateEndpointProvision(configIdArg: String, endpointsArg: Map<String, Endpoint>, callback: (Result<Unit>) -> Unit)
{
    val channelName = "dev.flutter.pigeon.yx_mob.MOBProvisionRepositoryObserverBinder.didUpdateEndpointProvision"
    val channel = MessageChannel(binaryMessenger, channelName, codec)
    channel.send(listOf(configIdArg, endpointsArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(PigeonErrors.createConnectionError(channelName)))
      }
    }
  }
}
