/*
 * Checks the boot-complete event stream. A boot broadcast received while nobody listens is held
 * and replayed as one null event when Dart starts listening, and later boots go straight to the
 * listener. After cancel nothing more is sent, although the receiver still records the boot.
 */
package ru.yandex.taximeter.yandex_driver

import android.content.Intent
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BootCompleteStreamHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun replaysABootSeenBeforeListeningThenSendsLiveOnes() {
        // The flag is shared static state, so it is reset before the first broadcast.
        BootCompleteReceiver.isBootCompleted = false
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        DartSide.idle()

        val events = dart.listen("boot_complete_events")
        assertEquals(listOf<Any?>(null), events)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        DartSide.idle()
        assertEquals(listOf<Any?>(null, null), events)

        dart.cancel("boot_complete_events")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        DartSide.idle()
        assertEquals(2, events.size)
        assertEquals(true, BootCompleteReceiver.isBootCompleted)
    }
}
