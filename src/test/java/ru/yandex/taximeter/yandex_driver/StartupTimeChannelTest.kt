/*
 * Calls the startup_time_service channel of the cached UI engine as Dart would and checks each
 * reply. It expects a non-negative timestamp, and the frame diffs once fullyDrawn follows
 * firstFrame. confirmMVIReporting is refused or accepted according to the flag on
 * Application.startRealtime, which every step shares.
 */
package ru.yandex.taximeter.yandex_driver

import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTimeChannelTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun reportsStartupTimesFromTheFramesDartDraws() {
        val timestamp = dart.call("startup_time_service", "getTimestamp").value
        assertEquals(true, timestamp is Long && timestamp >= 0)

        // This is set before the frames are reported, because the fullyDrawn reply returns it as
        // applicationToViewDiff.
        Application.startRealtime.setApplicationToViewDiff(450)
        assertEquals("success null", dart.call("startup_time_service", "onFrame", mapOf("what" to "firstFrame")).toString())
        val drawn = dart.call("startup_time_service", "onFrame", mapOf("what" to "fullyDrawn")).value as Map<*, *>
        assertEquals(450L, drawn["applicationToViewDiff"])
        val firstFrame = drawn["appInitToFirstFrameDiff"] as Long
        // firstFrame is reported before fullyDrawn, so its diff must lie between zero and the
        // fully drawn diff.
        assertEquals(true, firstFrame in 0..drawn["appInitToFullyDrawnDiff"] as Long)

        Application.startRealtime.setMviEnabled(false)
        assertEquals("error startup_time_service: MVI confirmation was disabled",
            dart.call("startup_time_service", "confirmMVIReporting", mapOf("suffixes" to listOf("a"))).toString())
        Application.startRealtime.setMviEnabled(true)
        assertEquals("success null",
            dart.call("startup_time_service", "confirmMVIReporting", mapOf("suffixes" to listOf("a"))).toString())
    }
}
