/*
 * Records per-process CPU time and memory use into named histograms as a PulseObserver. CPU
 * samples from other processes are dropped. Each sample is turned into a duration from tick and
 * timestamp deltas and goes to a charging or non-charging histogram. Memory arrives in bytes and
 * is recorded in whole megabytes. Histograms are created lazily on first use.
 */
package ru.yandex.yx_appmetrica

import java.util.concurrent.TimeUnit

import unnamed.MeasurementState
import unnamed.PulseCalculator
import unnamed.PulseObserver
import unnamed.SystemPageSize
import unnamed.customHistogram
import unnamed.timeHistogram

class PulseMeasurement(
  private val histogramName: String,
  private val processName: String,
  isForeground: Boolean,
) : PulseObserver {
  private val cpuHistogram by lazy {
    // Foreground processes cap at 500,000 ms and background ones at 10,000,000 ms; this is fixed
    // at construction, since isForeground is captured.
    val max = if (isForeground) 500_000L else 10_000_000L
    timeHistogram(
      name = "Cpu.ProcessMain.$histogramName",
      millisMin = 10L,
      millisMax = max,
      timeUnit = TimeUnit.MILLISECONDS,
      numBuckets = 100
    )
  }
  private val cpuChargingHistogram by lazy {
    val max = if (isForeground) 500_000L else 10_000_000L
    timeHistogram(
      name = "Cpu.ProcessMain.Charging.$histogramName",
      millisMin = 10L,
      millisMax = max,
      timeUnit = TimeUnit.MILLISECONDS,
      numBuckets = 100
    )
  }

  private val memoryHistogram by lazy {
    customHistogram(
      name = "Memory.ProcessMain.$histogramName",
      min = 1,
      max = 4000,
      numBuckets = 100,
    )
  }

  companion object {
    /**
     * Read once on first use and shared by every instance in the process.
     */
    private val ticksPerSecond by lazy {
      SystemPageSize.ticksPerSecond()
    }

    private fun readTicksPerSecond(): Long {
      return ticksPerSecond
    }

    fun computeDuration(
      previousTicks: Long,
      ticks: Long,
      measurementTimestamp: Long,
      mPreviousMeasurementTimestamp: Long,
      measurementState: MeasurementState,
    ): Long {
      // Uses deltas: previousTicks 100 and ticks 350 give 250 ticks, and timestamps 1,000 and
      // 61,000 give 60,000 ms. These go into the calculation together with the factor for the
      // measurement state.
      return PulseCalculator.calculate(
        ticks = ticks - previousTicks,
        milliseconds = measurementTimestamp - mPreviousMeasurementTimestamp,
        timeFactor = PulseCalculator.getStateFactor(measurementState),
        ticksPerSecond = readTicksPerSecond()
      )
    }
  }

  override fun recordMeasurement(
    processName: String,
    previousTicks: Long,
    ticks: Long,
    measurementTimestamp: Long,
    mPreviousMeasurementTimestamp: Long,
    measurementState: MeasurementState
  ) {
    if (processName != this.processName) {
      return
    }

    val duration = computeDuration(
      previousTicks,
      ticks,
      measurementTimestamp,
      mPreviousMeasurementTimestamp,
      measurementState
    )

    // The isCharging flag on the state decides which of the two CPU histograms receives the
    // sample.
    val histogram = if (measurementState.isCharging) cpuChargingHistogram else cpuHistogram
    histogram.recordTime(duration, TimeUnit.MILLISECONDS)
  }

  override fun recordMemory(memoryBytes: Long) {
    // Integer division truncates at each step: 5,000,000 bytes becomes 4,882 KB and then 4 MB, so
    // values under 1 MB record as 0.
    val value = memoryBytes.div(1024).div(1024).toInt()
    memoryHistogram.recordValue(value)
  }

  override fun onTrimLevel(level: Int) {}
}
