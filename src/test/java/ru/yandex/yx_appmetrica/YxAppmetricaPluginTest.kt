/*
 * Tests the AppMetrica side of the yx_appmetrica channel on a fresh engine, checking both the
 * replies and what the AppMetrica objects recorded. activate has to come before ids are handed
 * out: before it, getUuid and requestStartupIdentifiers reply with numbered errors. After it, the
 * startup identifiers repeat the uuid and device id. Events, errors, user attributes and RTM calls
 * are checked against the last entries recorded, and device classing is checked after setting 2 GB
 * of memory.
 */
package ru.yandex.yx_appmetrica

import android.app.ActivityManager
import android.content.Context
import com.yandex.pulse.PulseService
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaYandex
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YxAppmetricaPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngine(app))

    private fun call(method: String, arguments: Any? = null) = dart.call(CHANNEL, method, arguments).toString()

    @Test
    fun activatesWithPulseConfigAndHandsOutIds() {
        // Cleared so the id calls run as they do before activation, and the checks see only the
        // config this test's activate sets.
        AppMetrica.config = null
        assertEquals("error 1: Could not get uuid uuid == null", call("getUuid"))
        assertEquals("error 6: Request startup error NETWORK", call("requestStartupIdentifiers"))
        // A missing apiKey is refused with code 3.
        assertEquals("error 3: 'apiKey' must not be null", call("activate", mapOf("histogramPrefix" to "Driver")))

        assertEquals("success null", call("activate", mapOf(
            "apiKey" to "key-1", "pulseChannel" to 7, "histogramPrefix" to "Driver",
            "pulseVariations" to mapOf("exp" to "b"), "pulseUploadUrl" to "  ",
            "appVersion" to "9.1", "buildNumber" to 42)))
        val config = AppMetrica.config!!
        val pulse = config.pulseConfig!!
        // buildNumber goes to appBuildNumber, and logs are turned on.
        assertEquals(listOf("key-1", "9.1", 42, true), listOf(config.apiKey, config.appVersion, config.appBuildNumber, config.logs))
        // pulseChannel 7 comes back as channelId 0, and the blank pulseUploadUrl becomes null.
        assertEquals(listOf("Driver", 0, mapOf("exp" to "b"), null), listOf(pulse.histogramPrefix, pulse.channelId, pulse.variations, pulse.uploadUrl))
        // activate also turns on ANR monitoring.
        assertTrue(AppMetricaYandex.anrMonitoring)

        val uuid = dart.call(CHANNEL, "getUuid").value as String
        val deviceId = dart.call(CHANNEL, "getDeviceId").value as String
        val startup = dart.call(CHANNEL, "requestStartupIdentifiers").value as Map<*, *>
        // requestStartupIdentifiers returns the same uuid and device id as the two single getters.
        assertEquals(listOf(uuid, deviceId), listOf(startup["uuid"], startup["deviceId"]))
    }

    @Test
    fun reportsEventsErrorsAndAccumulatedUserAttributes() {
        // Sizes are read before the calls, so the new entries are found at known indexes whatever
        // was recorded earlier.
        val events = AppMetrica.events.size
        val notIdle = PulseService.notIdleSignals
        assertEquals("success null", call("reportEvent", mapOf("message" to "shift_open", "parameters" to mapOf("zone" to "msk"))))
        assertEquals("error 3: 'message' must not be null", call("reportEvent", mapOf("parameters" to null)))
        assertEquals("shift_open" to mapOf("zone" to "msk"), AppMetrica.events[events])
        // One event is recorded and the Pulse not-idle signal counts up once; the refused call
        // adds to neither.
        assertEquals(listOf(events + 1, notIdle + 1), listOf(AppMetrica.events.size, PulseService.notIdleSignals))

        val trace = listOf(mapOf("class" to "Home", "method" to "build", "line" to "42", "file" to "home.dart"),
            mapOf("class" to "Map", "line" to "12a"))
        assertEquals("success null", call("reportError", mapOf("error" to mapOf("message" to "boom", "type" to "StateError", "stackTrace" to trace))))
        assertEquals("error 3: 'error' must not be null", call("reportError", mapOf("message" to "no error")))
        assertEquals("success null", call("reportErrorWithGroup", mapOf("groupId" to "net", "message" to "timeout")))
        // errors keeps group, message and details triples; the last one is the grouped report,
        // which has no details.
        val (group, message, details) = AppMetrica.getPluginExtension().errors.takeLast(2).let { it[1] }
        assertEquals(listOf("net", "timeout", null), listOf(group, message, details))
        val reported = AppMetrica.getPluginExtension().errors.takeLast(2)[0].third!!
        assertEquals(listOf("boom", "StateError", 42, null), listOf(reported.message, reported.exceptionClass,
            reported.stacktrace!![0].line, reported.stacktrace!![1].line))

        assertEquals("success null", call("appendUserAttributes", mapOf("age" to 30, "pro" to true)))
        assertEquals("success null", call("appendUserAttributes", mapOf("city" to "Tver")))
        // Attributes from both calls end up in the last profile, and the int 30 is stored as 30.0.
        assertEquals(setOf("age" to 30.0, "pro" to true, "city" to "Tver"),
            AppMetrica.profiles.last().updates.map { it.key to it.value }.toSet())
    }

    @Test
    fun sendsRtmCallsAndRejectsUnknownLevel() {
        assertEquals("success null", call("updateRtmConfig", mapOf("project" to "driver")))
        assertEquals("success null", call("reportRtmEvent", mapOf("eventName" to "order_accept", "value" to "3")))
        assertEquals("success null", call("reportRtmError", mapOf("message" to "gps lost", "level" to "warn")))
        // An unknown level is refused with code 3, while warn is recorded as WARN.
        assertEquals("error 3: Unknown 'level' loud", call("reportRtmError", mapOf("message" to "x", "level" to "loud")))
        assertEquals("driver", AppMetricaYandex.rtmConfigs.last().getString("project"))
        assertEquals("order_accept" to "3", AppMetricaYandex.rtmEvents.last())
        assertEquals("gps lost WARN", AppMetricaYandex.rtmErrors.last().let { "${it.message} ${it.errorLevel}" })
        // A method the channel doesn't know replies notImplemented.
        assertEquals("notImplemented", call("reportRtmWarning"))
    }

    @Test
    fun classifiesTheDeviceFromItsMemoryAndCores() {
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 2 GiB of total memory is 2048 MB, the value reported as total_ram_mb.
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 2L * 1024 * 1024 * 1024 })
        val hardware = dart.call(CHANNEL, "getDeviceHardwareParams").value as Map<*, *>
        assertEquals(2048L, hardware["total_ram_mb"])
        // With this memory the device is classed low, with android_perf_class 0.
        assertEquals("success {android_perf_class=0, perf_class=low}", call("getDevicePerformanceClasses"))
    }

    private companion object {
        const val CHANNEL = "yx_appmetrica"
    }
}
