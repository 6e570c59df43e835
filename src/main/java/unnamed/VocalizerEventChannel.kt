/*
 * Forwards speech vocalizer errors and events to Flutter on the vocalizer_listener stream. Every
 * message is a map holding the vocalizer id and the type's value. It is sent through the current
 * sink, and it is dropped when no sink exists.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import ru.yandex.yx_speech_kit.vocalizer.models.VocalizerEventType

class VocalizerEventChannel(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) :
    BaseEventStreamHandler(flutterPluginBinding, "vocalizer_listener"),
    VocalizerEventListener {

    override fun onError(
        vocalizerId: String,
        type: VocalizerEventType,
        errorCode: Int?,
        errorMessage: String?
    ) {
        // Error messages always include a data map, though its code and message may be null.
        getEventSink()?.success(
            mapOf(
                "vocalizerId" to vocalizerId,
                "type" to type.getValue(),
                "data" to mapOf(
                    "code" to errorCode,
                    "message" to errorMessage
                )
            )
        )
    }

    override fun onEvent(event: VocalizerEvent) {
        getEventSink()?.success(
            mutableMapOf<String, Any?>(
                "vocalizerId" to event.getVocalizerId(),
                "type" to event.getType().getValue()
            ).apply {
                // Events without data leave out the data key instead of sending null.
                event.getData()?.let { put("data", it) }
            }
        )
    }
}
