/*
 * Drives the sentinel_plugin channel from a simulated Dart side under Robolectric and checks its
 * freeze watchdog. Once started, the plugin pings Dart on the channel; a missed pong stores a flag
 * in FlutterSharedPreferences, sends an AppMetrica event carrying the login properties, records a
 * Crashlytics error and, when the restart flags allow, starts MainActivity. Time moves only
 * through waitMillis, which idles the main looper, so each assertion sees the state after an exact
 * number of milliseconds.
 */
package unnamed

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.yandex.taximeter.yandex_driver.MainActivity

@RunWith(RobolectricTestRunner::class)
class SentinelPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The engine must already be cached under this id, or the !! fails while the test class is
     * constructed.
     */
    private val engine = FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!
    private val dart = DartSide(engine)
    private var pings = 0

    private fun waitMillis(ms: Long) = shadowOf(app.mainLooper).idleFor(java.time.Duration.ofMillis(ms))

    @Test
    fun aMissedPongIsStoredReportedAndRestartsTheApp() {
        dart.handle("sentinel_plugin") { pings++; null }
        dart.call("sentinel_plugin", "setLoginProperties", mapOf("profession_module" to "taxi", "executor_id" to "42"))
        dart.call("sentinel_plugin", "setProperties",
            mapOf("restart_on_freeze" to true, "restart_only_in_foreground" to false))
        // Starting replies success at once and sends the first ping immediately, so pings is 1
        // before any time passes.
        assertEquals("success null", dart.call("sentinel_plugin", "startPingPong", mapOf("ping_period_ms" to 1000)).toString())
        assertEquals(1, pings)

        waitMillis(900)
        dart.call("sentinel_plugin", "pong")
        waitMillis(900)
        // At 1800 ms, after the pong at 900 ms, no second ping has gone out yet.
        assertEquals(1, pings)
        waitMillis(200)
        // By 2000 ms the second ping has been sent.
        assertEquals(2, pings)
        val prefs = app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        // The second ping is still unanswered, but no freeze is recorded yet.
        assertEquals(false, prefs.getBoolean("flutter.dart_runtime_not_respond", false))

        // A further 1000 ms without a pong marks the Dart runtime as not responding.
        waitMillis(1000)
        assertEquals(true, prefs.getBoolean("flutter.dart_runtime_not_respond", false))
        val (name, params) = AppMetrica.events.last { it.first == "dart_not_respond" }
        // The login properties appear under CommonParams with renamed keys.
        assertEquals(mapOf("professionType" to "taxi", "executorId" to "42"), params!!["CommonParams"])
        val crashlytics = engine.plugins.get(FlutterFirebaseCrashlyticsPlugin::class.java) as FlutterFirebaseCrashlyticsPlugin
        assertEquals("dart_not_respond", (crashlytics.recordedErrors.last() as Map<*, *>)["exception"])
        // restart_on_freeze is true and restart_only_in_foreground is false, so MainActivity is
        // started again.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("dart_not_respond", name)

        // After stopping, five more seconds bring no further ping.
        dart.call("sentinel_plugin", "stopPingPong")
        waitMillis(5000)
        assertEquals(2, pings)
    }

    @Test
    fun aStartWhileTheLoopRunsIsAnsweredAndSendsNoSecondPing() {
        dart.handle("sentinel_plugin") { pings++; null }
        dart.call("sentinel_plugin", "startPingPong", mapOf("ping_period_ms" to 1000))
        // A second start while the loop runs still replies success but sends no extra ping.
        assertEquals("success null", dart.call("sentinel_plugin", "startPingPong", mapOf("ping_period_ms" to 1000)).toString())
        assertEquals(1, pings)
        dart.call("sentinel_plugin", "stopPingPong")
    }

    @Test
    fun restartsOnlyWhenTheFlagsAllow() {
        dart.call("sentinel_plugin", "setProperties",
            mapOf("restart_on_freeze" to true, "restart_only_in_foreground" to null))
        // With restart_only_in_foreground set to null, phoenix starts no activity.
        dart.call("sentinel_plugin", "phoenix")
        assertNull(shadowOf(app).nextStartedActivity)
        dart.call("sentinel_plugin", "setProperties", mapOf("restart_on_freeze" to false, "restart_only_in_foreground" to false))
        // With restart_on_freeze false, phoenix starts nothing either.
        dart.call("sentinel_plugin", "phoenix")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
