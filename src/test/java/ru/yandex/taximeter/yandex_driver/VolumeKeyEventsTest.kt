/*
 * Checks that MainActivity forwards volume key presses to the volume_key_events stream only while
 * Dart listens. Key-down events arrive as names in the order pressed, key-up events add nothing,
 * and once the stream is cancelled no more events arrive.
 */
package ru.yandex.taximeter.yandex_driver

import android.view.KeyEvent
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolumeKeyEventsTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun volumeKeysGoToDartWhileItListens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val events = dart.listen("volume_key_events")
        // A true result means the activity reports the volume key as handled.
        assertEquals(true, activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        // The events list is read only after DartSide.idle, and each assertion on events follows
        // such a call.
        DartSide.idle()
        assertEquals(listOf("volume_up", "volume_down"), events)

        dart.cancel("volume_key_events")
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        DartSide.idle()
        // The count stays at two because the key pressed after cancel added no event.
        assertEquals(2, events.size)
    }
}
