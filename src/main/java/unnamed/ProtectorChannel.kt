/*
 * Asks the Dart side of the protector SDK (method "sendRequest" on channel "flutter_protector_sdk")
 * for the details of the photo being saved. Dart answers a map; a missing or mistyped entry, or
 * a null answer, leaves that detail null. An error or notImplemented answer is logged and the
 * callback is not called.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class ProtectorChannel(messenger: BinaryMessenger) {
    private val channel = MethodChannel(messenger, "flutter_protector_sdk")

    fun sendRequest(callback: (PhotoDetails) -> Unit) {
        channel.invokeMethod("sendRequest", null, object : MethodChannel.Result {
            override fun success(result: Any?) {
                val details = result as? Map<*, *> ?: emptyMap<Any, Any>()
                callback(PhotoDetails(
                    lat = (details["lat"] as? Number)?.toDouble(),
                    lon = (details["lon"] as? Number)?.toDouble(),
                    timestamp = (details["timestamp"] as? Number)?.toLong()
                ))
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                Log.e(TAG, "sendRequest failed: $errorCode $errorMessage")
            }

            override fun notImplemented() {
                Log.e(TAG, "sendRequest is not implemented on the Dart side")
            }
        })
    }

    class PhotoDetails(val lat: Double?, val lon: Double?, val timestamp: Long?)

    private companion object {
        const val TAG = "ProtectorChannel"
    }
}
