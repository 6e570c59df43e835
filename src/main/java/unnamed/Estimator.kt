/*
 * The estimated-location processor's speed estimator: a one-dimensional Kalman filter over the
 * measured speeds of the fixes it is given. The process noise grows with the time between fixes
 * (processSigma, per source overridable); the measurement noise is the fix's accuracy times
 * accuracyFactor. A measurement outside gate standard deviations of the prediction fails; a long
 * pause (resetInactiveDuration) or a speed difference that would move the fix further than
 * resetDivergenceMeters restarts the filter. estimateAccuracy scales the fix's accuracy by accuracyFactor. Fixes closer than minLocationInterval and fixes without
 * speed (unless passPredictions) are left as they are.
 */
package unnamed

import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.DurationUnit
import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector

data class EstimatorParams(
    val processSigma: Double,
    val overrideProcessSigma: Map<Location.Source, Double>,
    val initialProcessSigma: Double,
    val minLocationInterval: Duration,
    val resetInactiveDuration: Duration,
    val resetDivergenceMeters: Distance,
    val gate: Double,
    val accuracyFactor: Double,
    val overrideAccuracyFactor: Map<Location.Source, Double>,
    val estimateAccuracy: Boolean,
    val passPredictions: Boolean,
    val estimateSpeed: Boolean,
)

class Estimator(private val params: EstimatorParams, private val log: SdkLogger) {
    sealed class Result {
        data class Failure(val message: String) : Result()
        object NoUpdate : Result()
        data class SpeedUpdate(val speed: Speed, val accuracy: Accuracy?) : Result()
    }

    private var lastTime: SourceTimestamp<TimestampSelector>? = null
    private var speed = 0.0
    private var variance = 0.0

    @Synchronized
    fun estimate(
        source: Location.Source,
        timestamp: SourceTimestamp<TimestampSelector>,
        measured: Speed?,
        accuracy: Accuracy?,
        @Suppress("UNUSED_PARAMETER") heading: Double?,
    ): Result {
        if (!params.estimateSpeed) return Result.NoUpdate
        val last = lastTime
        val dt = last?.let { (timestamp - it).toDouble(DurationUnit.SECONDS) }
        if (dt != null && dt < 0) return Result.Failure("$source: fix at ${timestamp.unwrap()} is older than the estimate")
        if (last == null || (timestamp - last) > params.resetInactiveDuration) {
            if (measured == null) return Result.NoUpdate
            return start(timestamp, measured.metersPerSecond, accuracy)
        }
        if (timestamp - last < params.minLocationInterval) return Result.NoUpdate
        val sigma = params.overrideProcessSigma[source] ?: params.processSigma
        variance += sigma * sigma * dt!! * dt
        lastTime = timestamp
        if (measured == null) {
            return if (params.passPredictions) Result.SpeedUpdate(Speed(speed), output(accuracy)) else Result.NoUpdate
        }
        val factor = params.overrideAccuracyFactor[source] ?: params.accuracyFactor
        val noise = ((accuracy?.toMeters() ?: 1.0) * factor).let { it * it }
        val innovation = measured.metersPerSecond - speed
        if (abs(innovation) * dt > params.resetDivergenceMeters.meters) {
            log.d("Estimator reset: divergence", "source" to source.id)
            return start(timestamp, measured.metersPerSecond, accuracy)
        }
        val total = variance + noise
        if (params.gate > 0 && innovation * innovation > params.gate * params.gate * total) {
            return Result.Failure("$source: speed ${measured.metersPerSecond} m/s is outside the gate of ${"%.2f".format(speed)} m/s")
        }
        val gain = variance / total
        speed += gain * innovation
        variance *= 1 - gain
        return Result.SpeedUpdate(Speed(speed), output(accuracy))
    }

    private fun start(timestamp: SourceTimestamp<TimestampSelector>, measured: Double, accuracy: Accuracy?): Result {
        lastTime = timestamp
        speed = measured
        variance = params.initialProcessSigma * params.initialProcessSigma
        return Result.SpeedUpdate(Speed(speed), output(accuracy))
    }

    private fun output(accuracy: Accuracy?) =
        if (params.estimateAccuracy) accuracy?.let { Accuracy(it.toMeters() * params.accuracyFactor) } else accuracy
}
