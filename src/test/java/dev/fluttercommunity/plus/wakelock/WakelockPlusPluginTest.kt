/*
 * Drives the wakelock plugin through its Pigeon channel from the Dart side of a cached engine. It
 * checks that toggle sets or clears the activity window's keep-screen-on flag, and that isEnabled
 * reports the same state back.
 */
package dev.fluttercommunity.plus.wakelock

import android.view.WindowManager
import io.flutter.driver.DartSide
import io.flutter.driver.DartSide.Tagged
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.yandex.taximeter.yandex_driver.MainActivity

@RunWith(RobolectricTestRunner::class)
class WakelockPlusPluginTest {
    /**
     * Fields initialise in declaration order, so the activity is set up before the engine lookup
     * below, which throws on !! if no engine is cached under that name.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /**
     * Returns the reply's value, a list whose first element is the result or, on failure, an error
     * name.
     */
    private fun api(method: String, message: Any?) =
        dart.send("dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.$method", message).value

    /**
     * The infix and binds tighter than !=, so the flag is masked first and then compared with
     * zero.
     */
    private fun keptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    /** ToggleMessage (129) and IsEnabledMessage (130) as the library's Dart side codes them. */
    private fun toggle(enable: Boolean?) = api("toggle", listOf(Tagged(129, listOf(enable))))

    @Test
    fun toggleSetsAndClearsTheActivitysKeepScreenOnFlag() {
        assertEquals(listOf(null), toggle(false))
        assertEquals(false, keptOn())
        assertEquals(listOf(Tagged(130, listOf(false))), api("isEnabled", null))
        toggle(true)
        assertEquals(true, keptOn())
        assertEquals(listOf(Tagged(130, listOf(true))), api("isEnabled", null))
        // A null enable is refused on the host side, and the reply's first element names the
        // exception class.
        assertEquals("NullPointerException", (toggle(null) as List<*>)[0])
    }
}
