/*
 * The speech plugin, as short as its event part needs: "yx_speech_kit" speak {vocalizerId, text}
 * (cancel {vocalizerId}) runs the speech SDK's vocalizer, and VocalizerEventChannel forwards its
 * events and errors to Dart on "vocalizer_listener".
 */
package ru.yandex.yx_speech_kit

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import ru.yandex.speechkit.Vocalizer
import ru.yandex.yx_speech_kit.vocalizer.models.VocalizerEventType
import unnamed.VocalizerEvent
import unnamed.VocalizerEventChannel
import unnamed.VocalizerEventListener

class YxSpeechKitPlugin : FlutterPlugin {
    private var channel: MethodChannel? = null
    private val vocalizers = HashMap<String, Vocalizer>()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val events = VocalizerEventChannel(binding)
        channel = MethodChannel(binding.binaryMessenger, "yx_speech_kit").apply {
            setMethodCallHandler { call, result ->
                val id = call.argument<String>("vocalizerId")
                when {
                    id == null -> result.error("invalid_arguments", "vocalizerId is required", null)
                    call.method == "speak" -> {
                        vocalizers.getOrPut(id) { Vocalizer(forward(id, events)) }
                            .synthesize(call.argument<String>("text") ?: "")
                        result.success(null)
                    }
                    call.method == "cancel" -> result.success(vocalizers.remove(id)?.cancel() != null)
                    else -> result.notImplemented()
                }
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        vocalizers.values.forEach { it.cancel() }
        vocalizers.clear()
        channel?.setMethodCallHandler(null)
    }

    private fun forward(id: String, to: VocalizerEventListener) = object : Vocalizer.VocalizerListener {
        override fun onSynthesisBegin(vocalizer: Vocalizer, text: String) =
            to.onEvent(VocalizerEvent(id, VocalizerEventType.SYNTHESIS_BEGIN, mapOf("text" to text)))
        override fun onSynthesisDone(vocalizer: Vocalizer) = to.onEvent(VocalizerEvent(id, VocalizerEventType.SYNTHESIS_DONE, null))
        override fun onPlayingBegin(vocalizer: Vocalizer) = to.onEvent(VocalizerEvent(id, VocalizerEventType.PLAYING_BEGIN, null))
        override fun onPlayingDone(vocalizer: Vocalizer) = to.onEvent(VocalizerEvent(id, VocalizerEventType.PLAYING_DONE, null))
        override fun onVocalizerError(vocalizer: Vocalizer, code: Int, message: String) =
            to.onError(id, VocalizerEventType.ERROR, code, message)
    }
}
