/*
 * Tests the histogram and Pulse methods of the yx_appmetrica channel on a fresh engine.
 * createHistogram registers named histograms of several types, the add calls record into them, and
 * Histogram.find reads back their samples as maps from bucket to count. runPulseDataHistogram
 * registers listeners with PulseService.measurementRegistrant, and this process's CPU is streamed
 * on yx_appmetrica/pulse_cpu_data while Dart listens. Stopping and cancelling removes those
 * listeners.
 */
package ru.yandex.yx_appmetrica

import android.app.Application
import com.yandex.pulse.PulseService
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngine
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Histogram
import unnamed.MeasurementState

@RunWith(RobolectricTestRunner::class)
class PulseHistogramChannelTest {
    private val dart = DartSide(FlutterEngine(RuntimeEnvironment.getApplication()))

    /**
     * Returns the reply as text, so success and error cases compare as a single string.
     */
    private fun call(method: String, arguments: Any? = null) = dart.call("yx_appmetrica", method, arguments).toString()

    private fun samples(name: String) = Histogram.find(name)!!.samples()

    @Test
    fun createsHistogramsAndRecordsSamples() {
        assertEquals("success null", call("createHistogram", mapOf("name" to "T.Flag", "type" to "boolean")))
        assertEquals("success null", call("createHistogram", mapOf("name" to "T.Lag", "type" to "linearCount", "min" to 1, "max" to 7, "numBuckets" to 8)))
        assertEquals("success null", call("createHistogram", mapOf("name" to "T.Load", "type" to "times")))
        assertEquals("success null", call("addBoolean", mapOf("name" to "T.Flag", "value" to true)))
        assertEquals("success null", call("addCount", mapOf("name" to "T.Lag", "value" to 3, "count" to 5)))
        assertEquals("success null", call("addSampleValue", mapOf("name" to "T.Lag", "value" to 40)))
        assertEquals("success null", call("addTime", mapOf("name" to "T.Load", "duration" to 2, "timeUnit" to "SECONDS")))

        // A true boolean lands in bucket 1 as one sample.
        assertEquals(mapOf(1 to 1), samples("T.Flag"))
        // The value 40 is above the max of 7, so it lands in the bucket keyed 7; bucket 3 holds
        // the count of 5 from addCount.
        assertEquals(mapOf(3 to 5, 7 to 1), samples("T.Lag"))
        // Two seconds of addTime give one sample; which bucket it lands in isn't checked.
        assertEquals(1, samples("T.Load").values.single())
        assertEquals("First create histogram with name=T.None, then put values into it.",
            dart.call("yx_appmetrica", "addSampleValue", mapOf("name" to "T.None", "value" to 1)).error!!.message)
        assertEquals("for type custom you must provide max int",
            dart.call("yx_appmetrica", "createHistogram", mapOf("name" to "T.C", "type" to "custom", "min" to 1)).error!!.message)
    }

    @Test
    fun recordsAndStreamsCpuOfThisProcessOnly() {
        val events = dart.listen("yx_appmetrica/pulse_cpu_data")
        assertEquals("success null", call("runPulseDataHistogram", mapOf("name" to "Orders", "isForeground" to true)))
        val process = Application.getProcessName()
        // 250 ticks at 100 per second over a minute in the foreground: 2,500 ms of CPU per minute.
        PulseService.measurementRegistrant.listeners.forEach {
            it.a(process, 100, 350, 61_000, 1_000, MeasurementState(true, false, false))
            it.a(process, 0, 500, 60_000, 0, MeasurementState(true, true, false))
            // The readings are passed to every registered listener, and this one carries another
            // process name.
            it.a("other:remote", 0, 900, 60_000, 0, MeasurementState(true, false, false))
            it.b(5_000_000)
        }
        DartSide.idle()

        // The stream holds one event in all, from the first reading of this process, named
        // Cpu.ProcessMain.Foreground.
        assertEquals(listOf(mapOf("histogram_name" to "Cpu.ProcessMain.Foreground", "value" to 2500L)), events)
        // The run name Orders becomes the suffix of the per-run CPU and memory histograms.
        assertEquals(2, samples("Cpu.ProcessMain.Orders").values.sum())
        assertEquals(mapOf(4 to 1), samples("Memory.ProcessMain.Orders"))

        assertEquals("success null", call("stopPulseDataHistogram", mapOf("name" to "Orders")))
        assertEquals("success null", dart.cancel("yx_appmetrica/pulse_cpu_data").toString())
        // Stopping the run and cancelling the stream together leave no listener registered.
        assertEquals(0, PulseService.measurementRegistrant.listeners.size)
    }

    @Test
    fun eachPassingPeriodStreamsTheCpuThatThisProcessUsed() {
        val events = dart.listen("yx_appmetrica/pulse_cpu_data")
        // Only looper time drives this test: after a minute exactly one event has arrived, with a
        // non-negative value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        val event = events.single() as Map<*, *>
        assertEquals("Cpu.ProcessMain.Foreground", event["histogram_name"])
        assertTrue((event["value"] as Number).toLong() >= 0)

        dart.cancel("yx_appmetrica/pulse_cpu_data")
        // Another minute after cancel adds no event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(1, events.size)
    }
}
