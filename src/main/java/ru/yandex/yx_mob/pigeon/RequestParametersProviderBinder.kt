/*
 * Sends updated request parameters for an endpoint to the Dart side over one named channel and
 * turns the reply into a Result passed to the callback. The four arguments travel as a positional
 * list whose order the receiver must match.
 */
package ru.yandex.yx_mob.pigeon

import io.flutter.plugin.common.BinaryMessenger
import unnamed.Codec
import unnamed.MessageChannel
import unnamed.PigeonUtils

class RequestParametersProviderBinder(private val binaryMessenger: BinaryMessenger) {
  companion object {
    /** The codec used by RequestParametersProviderBinder. */
    val codec: Codec<Any?> by lazy {
      RequestCodec
    }
  }
  fun sendParameters(endpointIdArg: String, additionalHeadersArg: Map<String, String>, additionalQueryItemsArg: Map<String, String>, additionalMetricaParametersArg: Map<String, Any?>, callback: (Result<Unit>) -> Unit) {
    val channelName = "dev.flutter.pigeon.yx_mob.RequestParametersProviderBinder.didUpdateParameters"
    val channel = MessageChannel(binaryMessenger, channelName, codec)
    // Argument order is endpoint id, headers, query items, metrica parameters; reordering breaks
    // decoding on the receiving side.
    channel.send(listOf(endpointIdArg, additionalHeadersArg, additionalQueryItemsArg, additionalMetricaParametersArg)) {
      val result =
        if ((it is List<*>)) {
          // More than one element means an error envelope of code, message and details; a
          // one-element list means success, and a non-list reply becomes a connection error naming
          // the channel.
          if (it.size > 1) {
            Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?))
          } else {
            Result.success(Unit)
          }
        } 
        else {
          Result.failure(PigeonUtils.createConnectionError(channelName))
        }
      callback(result)
    }
  }
}
