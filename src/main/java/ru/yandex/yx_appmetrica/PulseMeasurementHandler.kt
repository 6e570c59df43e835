/*
 * Manages named Pulse histogram measurements and streams CPU values to Flutter. startHistogram and
 * stopHistogram register and unregister a PulseMeasurement with PulseService, keyed by histogram
 * name. onListen and onCancel add and remove a single listener that forwards measurements for this
 * process through the event sink.
 */
package ru.yandex.yx_appmetrica

import com.yandex.pulse.PulseService
import com.yandex.pulse.measurement.MeasurementListener

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result

import unnamed.MeasurementState

class PulseMeasurementHandler(private val processName: String) : EventChannel.StreamHandler {

    /**
     * Maps each histogram name to the listener registered for it. An entry exists exactly while
     * that listener is registered through these methods, and insertion order is kept.
     */
    private val measurements = LinkedHashMap<String, MeasurementListener>()
    private var listener: MeasurementListener? = null

    fun startHistogram(call: MethodCall, result: Result) {
        // Missing arguments throw IllegalArgumentException instead of answering with an error
        // through result.
        val histogramName: String = call.argument<String>("name") ?: throw IllegalArgumentException("you must provide name string to create histogram")
        val foreground: Boolean = call.argument<Boolean>("isForeground") ?: throw IllegalArgumentException("you must provide foreground state")
        // Starting a name that is already running answers success without registering it a second
        // time.
        if (measurements.containsKey(histogramName)) {
            result.success(null)
            return
        }
        val measurement = PulseMeasurement(
            histogramName,
            processName,
            foreground
        )
        measurements[histogramName] = measurement
        PulseService.measurementRegistrant.addListener(measurement)
        result.success(null)
    }

    fun stopHistogram(call: MethodCall, result: Result) {
        val histogramName: String = call.argument<String>("name") ?: throw IllegalArgumentException("you must provide name string to create histogram")
        // An unknown name removes nothing and still answers success.
        measurements.remove(histogramName)?.let {
            PulseService.measurementRegistrant.removeListener(it)
        }
        result.success(null)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        listener = object : MeasurementListener {
            override fun b(value: Long) {
                //do nothing
            }

            override fun c(value: Int) {
                //do nothing
            }

            override fun a(
                processName: String,
                utimeMs: Long,
                stimeMs: Long,
                rssMediumMb: Long,
                rssPeakMb: Long,
                measurementState: MeasurementState
            ) {
                // Measurements for any other process are dropped, so only the name captured at
                // construction is forwarded.
                if (processName != this@PulseMeasurementHandler.processName) return
                if (measurementState.b) {
                    return
                }
                val value = PulseMeasurement.computeDuration(
                    utimeMs,
                    stimeMs,
                    rssMediumMb,
                    rssPeakMb,
                    measurementState
                )
                // The state's a flag chooses the label: true produces the histogram name
                // "Cpu.ProcessMain.Foreground".
                val foreground = if (measurementState.a) "Foreground" else "Background"
                val eventData = mapOf(
                    "histogram_name" to "Cpu.ProcessMain.$foreground",
                    "value" to value,
                )
                events.success(eventData)
            }
        }
        //и слушать сразу сам србытия
        PulseService.measurementRegistrant.addListener(listener as MeasurementListener)
    }

    override fun onCancel(arguments: Any?) {
        // Unregisters the listener and clears the field, so a repeated cancel does nothing.
        listener?.let { PulseService.measurementRegistrant.removeListener(it) }
        listener = null
    }
}
