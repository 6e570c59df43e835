/*
 * Tests the yx/flutter_overlay channel, which opens each Dart entrypoint in its own overlay window
 * and closes it again. windows() reads the views held by the shadow window manager. The View
 * extensions reach from a window's root through its first child FlutterView to the engine and its
 * entrypoint name. Permission is toggled through ShadowSettings, and the tests cover show, hide,
 * Back and missing permission.
 */
package ru.yandex.taximeter.yx_overlays.flutter

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import io.flutter.driver.DartSide
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FlutterOverlayTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(
        RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)).views

    /**
     * Assumes the window root is a ViewGroup whose first child is the FlutterView; the casts throw
     * otherwise.
     */
    private fun View.engine(): FlutterEngine = ((this as ViewGroup).getChildAt(0) as FlutterView).attachedFlutterEngine

    private fun View.entrypoint() = engine().dartExecutor.dartEntrypoint.dartEntrypointFunctionName

    @Test
    fun showsEachEntrypointInItsOwnOverlayWindowAndHidesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        assertEquals("success null", dart.call("yx/flutter_overlay", "show", "orderOverlay").toString())
        dart.call("yx/flutter_overlay", "show", "chatOverlay")
        // Showing orderOverlay a second time adds no new window, since the list below holds one
        // window for each entrypoint.
        dart.call("yx/flutter_overlay", "show", "orderOverlay")
        assertEquals(listOf("orderOverlay", "chatOverlay"), windows().map { it.entrypoint() })
        // The first window must be an application overlay that fills the width.
        val params = windows()[0].layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width)

        assertEquals("success null", dart.call("yx/flutter_overlay", "hide", "orderOverlay").toString())
        assertEquals(listOf("chatOverlay"), windows().map { it.entrypoint() })
        // Dart inside the overlay closes it on its own engine's channel.
        DartSide(windows()[0].engine()).call("yx/flutter_overlay", "hide", "chatOverlay")
        assertEquals(0, windows().size)
    }

    @Test
    fun showsNothingWithoutOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false)
        assertEquals("success null", dart.call("yx/flutter_overlay", "show", "orderOverlay").toString())
        assertEquals(0, windows().size)
        // Without an entrypoint argument the call replies with an error whose code is error, even
        // though the permission is off.
        assertEquals("error", dart.call("yx/flutter_overlay", "show").error?.code)
    }

    @Test
    fun theBackKeyClosesTheOverlay() {
        ShadowSettings.setCanDrawOverlays(true)
        dart.call("yx/flutter_overlay", "show", "orderOverlay")
        val view = windows().single()
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Key-down alone leaves the window open; only the up event closes it.
        assertEquals(1, windows().size)
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(0, windows().size)
    }
}
