package dev.fluttercommunity.plus.wakelock

import android.view.WindowManager
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.yandex.taximeter.yandex_driver.MainActivity

@RunWith(RobolectricTestRunner::class)
class WakelockPlusPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    private fun api(method: String, message: Any?) =
        dart.send("dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.$method", message).value

    private fun keptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun toggleSetsAndClearsTheActivitysKeepScreenOnFlag() {
        assertEquals(listOf(null), api("toggle", listOf(listOf(false))))
        assertEquals(false, keptOn())
        assertEquals(listOf(listOf(false)), api("isEnabled", null))
        api("toggle", listOf(listOf(true)))
        assertEquals(true, keptOn())
        assertEquals(listOf(listOf(true)), api("isEnabled", null))
        assertEquals("NullPointerException", (api("toggle", listOf(listOf(null))) as List<*>)[1])
    }
}
