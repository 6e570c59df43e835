/*
 * Covers when MainActivity reports startup events to the MVI reporter and how it gets the main
 * service started. Launch conditions come from preferences written the way the Flutter side writes
 * them, and frame milestones come from Dart calls on the startup-time channel. Each expected event
 * list therefore follows one launch from create to destroy.
 */
package ru.yandex.taximeter.yandex_driver

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.WindowManager
import io.appmetrica.analytics.AppMetricaYandex
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The reporter is shared, so each test clears its events before launching.
     */
    private val mvi = AppMetricaYandex.getMviEventsReporter()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /**
     * Writes booleans under the names the Flutter shared preferences plugin uses: file
     * FlutterSharedPreferences, keys prefixed with flutter. The write uses commit, which is
     * synchronous, so the activity sees the values at launch.
     */
    private fun flags(vararg values: Pair<String, Boolean>) =
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().apply {
            values.forEach { (key, value) -> putBoolean("flutter.$key", value) }
        }.commit()

    @Test
    fun reportsMviForASignedInLaunchAndKeepsTheScreenOn() {
        flags("has_account_key" to true)
        mvi.events.clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dart.call("startup_time_service", "onFrame", mapOf("what" to "firstFrame"))
        dart.call("startup_time_service", "onFrame", mapOf("what" to "fullyDrawn"))
        controller.pause().stop().destroy()
        // Events keep lifecycle order, with touch and the two frame marks between start and stop;
        // pause adds none.
        assertEquals(listOf("create", "start", "touch", "firstFrameDrawn", "fullyDrawn", "stop", "destroy"), mvi.events)
        assertNotEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun reportsNothingWhenOpenedFromALinkOrInOrderUnlessDelayedReportingIsOn() {
        flags("has_account_key" to true)
        mvi.events.clear()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://order/1"))
        // A launch from a view link reports nothing.
        Robolectric.buildActivity(MainActivity::class.java, link).setup().pause().stop().destroy()
        // Flags accumulate: this launch still has an account, is now also in an order, and again
        // reports nothing.
        flags("inOrder" to true)
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        assertEquals(emptyList<String>(), mvi.events)

        // With delayed reporting on, even a link launch with inOrder still set records create and
        // start. Dart then confirms the report with its suffixes, which arrive as a set.
        flags("mvi_enable_delayed_reporting" to true)
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        assertEquals(listOf("create", "start"), mvi.events)
        assertEquals("success null",
            dart.call("startup_time_service", "confirmMVIReporting", mapOf("suffixes" to listOf("a", "b"))).toString())
        assertEquals(setOf("a", "b"), mvi.confirmedSuffixes.last())
    }

    @Test
    fun pauseAndResumeDecideHowTheServiceStarts() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // While paused the activity is in the background, so the request below does not start the
        // service at once.
        controller.pause()
        // In the background the start is posted, then goes through startForegroundService.
        Application.mainServiceManager.requestServiceStart()
        assertNull(shadowOf(app).peekNextStartedService())
        DartSide.idle()
        assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Once resumed, the service start happens within the request itself.
        controller.resume()
        Application.mainServiceManager.requestServiceStart()
        assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
