/*
 * A Pulse measurement listener with readable names: the SDK's obfuscated MeasurementListener
 * calls a (CPU measurement), b (memory in bytes) and c (trim level) are passed on to them.
 */
package unnamed

import com.yandex.pulse.measurement.MeasurementListener

interface PulseObserver : MeasurementListener {
    fun recordMeasurement(
        processName: String,
        previousTicks: Long,
        ticks: Long,
        measurementTimestamp: Long,
        mPreviousMeasurementTimestamp: Long,
        measurementState: MeasurementState,
    )

    fun recordMemory(memoryBytes: Long)

    fun onTrimLevel(level: Int)

    override fun a(
        processName: String,
        utimeMs: Long,
        stimeMs: Long,
        rssMediumMb: Long,
        rssPeakMb: Long,
        measurementState: MeasurementState,
    ) = recordMeasurement(processName, utimeMs, stimeMs, rssMediumMb, rssPeakMb, measurementState)

    override fun b(value: Long) = recordMemory(value)

    override fun c(value: Int) = onTrimLevel(value)
}
