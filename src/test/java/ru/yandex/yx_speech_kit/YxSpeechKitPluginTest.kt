/*
 * Checks that the speech plugin reports each vocalizer's progress and failures on the
 * vocalizer_listener event channel as maps of vocalizerId, type and optional data. A speak call
 * with text yields four stages, from synthesis begin to playing done, each tagged with its
 * vocalizer id. One with empty text yields a single error with code 3. Both calls feed one list,
 * and all of the first call's stages come before the second call's error.
 */
package ru.yandex.yx_speech_kit

import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YxSpeechKitPluginTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun vocalizerEventsAndErrorsReachDartAsMaps() {
        val events = dart.listen("vocalizer_listener")
        dart.call("yx_speech_kit", "speak", mapOf("vocalizerId" to "a", "text" to "Hi"))
        dart.call("yx_speech_kit", "speak", mapOf("vocalizerId" to "b", "text" to ""))
        DartSide.idle()
        assertEquals(
            listOf(
                mapOf("vocalizerId" to "a", "type" to "synthesisBegin", "data" to mapOf("text" to "Hi")),
                mapOf("vocalizerId" to "a", "type" to "synthesisDone"),
                mapOf("vocalizerId" to "a", "type" to "playingBegin"),
                mapOf("vocalizerId" to "a", "type" to "playingDone"),
                mapOf("vocalizerId" to "b", "type" to "error", "data" to mapOf("code" to 3, "message" to "Text is empty")),
            ),
            events,
        )
    }
}
