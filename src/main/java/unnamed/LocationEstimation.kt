/*
 * The location estimates that LocationEstimatorFactory makes of SDK output locations.
 * DefaultLocationEstimator takes each location as it is. LocationEstimatorImpl runs the speeds
 * through the estimated-location strategy's Kalman Estimator (a speed outside its gate is logged
 * and gives no estimate); its EstimationTracker passes only estimates newer than the last one it
 * passed, which its TrackerDelegate keeps.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.api.Location as SdkLocation
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector

object LocationEstimation {
    data class LocationEstimate(
        val latDegrees: Double,
        val lonDegrees: Double,
        val accuracyM: Float?,
        val speedMS: Float?,
        val actualityTimestampNs: Long,
    )
}

private fun SdkLocation.OutputLocation.toEstimate() =
    LocationEstimation.LocationEstimate(latDegrees, lonDegrees, accuracyHorizontalM, speedMS, actualityTimestampNs)

class DefaultLocationEstimator : LocationEstimatorFactory {
    override fun toLocationEstimate(location: SdkLocation.OutputLocation) = location.toEstimate()
}

class TrackerDelegate {
    var lastEstimate: LocationEstimation.LocationEstimate? = null
}

class EstimationTracker(private val delegate: TrackerDelegate) {
    /** The estimate, or null when it is not newer than the last one passed. */
    fun track(estimate: LocationEstimation.LocationEstimate): LocationEstimation.LocationEstimate? {
        val last = delegate.lastEstimate
        if (last != null && estimate.actualityTimestampNs <= last.actualityTimestampNs) return null
        delegate.lastEstimate = estimate
        return estimate
    }
}

class LocationEstimatorImpl(
    params: Strategy.EstimatedLocationParams,
    private val tracker: EstimationTracker,
    private val logger: SdkLogger,
) : LocationEstimatorFactory {
    private val estimator = Estimator(
        Strategy.EstimatedLocations(0, primaryGroup = emptySet(), estimatorParams = params, speedTransformParams = null)
            .toEstimatedLocationProcessor().estimatorParams,
        logger,
    )

    @Synchronized
    override fun toLocationEstimate(location: SdkLocation.OutputLocation): LocationEstimation.LocationEstimate? {
        val result = estimator.estimate(
            Location.Source(location.type.toString()), TimestampSelector.Monotonic.getTimestamp(location.timestamp),
            location.speedMS?.let { Speed(it.toDouble()) }, location.accuracyHorizontalM?.let { Accuracy(it.toDouble()) },
            location.bearingDegrees?.toDouble(),
        )
        val estimate = when (result) {
            is Estimator.Result.Failure -> return null.also { logger.w("Location estimate refused", "reason" to result.message) }
            Estimator.Result.NoUpdate -> location.toEstimate()
            is Estimator.Result.SpeedUpdate -> location.toEstimate().copy(
                speedMS = result.speed.metersPerSecond.toFloat(),
                accuracyM = result.accuracy?.toMeters()?.toFloat() ?: location.accuracyHorizontalM,
            )
        }
        return tracker.track(estimate)
    }
}
