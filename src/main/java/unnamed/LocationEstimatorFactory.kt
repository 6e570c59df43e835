/*
 * Declares how SDK output locations become location estimates, with companion builders for the two
 * implementations.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.Strategy

/**
 * Interface is using for conversion of api location to location estimate.
 * Its companion creates the implementations.
 */
interface LocationEstimatorFactory {
    /** Creating location estimate from api location [location]. */
    fun toLocationEstimate(location: Location.OutputLocation): LocationEstimation.LocationEstimate?

    companion object {
        /**
         * Creating estimator.
         * @param params to set up estimation.
         * @param logger to use for locationsdk messages.
         */
        fun createEstimator(params: Strategy.EstimatedLocationParams, logger: SdkLogger): LocationEstimatorImpl =
            LocationEstimatorImpl(params, EstimationTracker(TrackerDelegate()), logger)

        // Needs no arguments, unlike createEstimator, which wires the params and logger to a new
        // EstimationTracker with its own TrackerDelegate.
        fun createDefault(): DefaultLocationEstimator = DefaultLocationEstimator()
    }
}
