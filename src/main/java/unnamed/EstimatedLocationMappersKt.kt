/*
 * Converts the estimated-location strategy settings into the parameter objects of the estimator
 * processor. Millisecond numbers become Durations, meters become a Distance, and override maps are
 * re-keyed from strategy input types to processor inputs.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import unnamed.Distance.Companion.meters
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.processor_estimator.EstimatedLocationProcessor

/**
 * Only the keys change; if two keys map to the same processor input, mapKeys keeps the value of
 * the last one.
 */
private fun <T> Map<LocationInputs.Input, T>.convertOverrideMap(): Map<Location.Source, T> =
    mapKeys { (input, _) ->
        input.toProcessorInput()
    }

public fun Strategy.EstimatedLocations.toEstimatedLocationProcessor(): EstimatedLocationProcessor.Config {
    return EstimatedLocationProcessor.Config(
        primaryGroup.toProcessorInputs(),
        estimatorParams.toEstimatorParams(),
        speedTransformParams?.run {
            // A null speedTransformParams yields a null duration; otherwise its lifetime in
            // milliseconds, for example 1500, becomes a 1.5-second Duration.
            speedValueLifetimeMs.milliseconds
        },
        checkSpoofing,
    )
}

private fun Strategy.EstimatedLocationParams.toEstimatorParams(): EstimatorParams {
    // A missing override map becomes an empty map, so the processor never gets null overrides.
    return EstimatorParams(
        processSigma = processSigma,
        overrideProcessSigma = overrideProcessSigma?.convertOverrideMap() ?: emptyMap(),
        initialProcessSigma = initialProcessSigma,
        minLocationInterval = minLocationIntervalMs.milliseconds,
        resetInactiveDuration = resetInactiveMs.milliseconds,
        resetDivergenceMeters = resetDivergenceMeters.meters(),
        gate = gate,
        accuracyFactor = accuracyFactor,
        overrideAccuracyFactor = overrideAccuracyFactor?.convertOverrideMap() ?: emptyMap(),
        estimateAccuracy = estimateAccuracy,
        passPredictions = passPredictions,
        estimateSpeed = estimateSpeed,
    )
}
