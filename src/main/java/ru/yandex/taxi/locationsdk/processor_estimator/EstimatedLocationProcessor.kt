/*
 * Turns a stream of raw locations into diagnostics. Locations are kept only if their source is
 * configured, their accuracy and coordinates are finite and, when enabled, they are not mock
 * locations. The kept locations are then forced into strictly increasing timestamps and given a
 * held-over speed. Each one then goes to one shared Estimator, and the Estimator's result decides
 * what is emitted.
 */
package ru.yandex.taxi.locationsdk.processor_estimator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority
import ru.yandex.taxi.locationsdk.core.processor.toPriorityMap
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import ru.yandex.taxi.locationsdk.core.utils.ensureStrictTimestampMonotonicity
import ru.yandex.taxi.locationsdk.processor_estimator.internal.stabilizeMissingSpeed
import unnamed.DiagnosticSource
import unnamed.Estimator
import unnamed.EstimatorParams
import unnamed.Location
import unnamed.SdkLogger
import unnamed.SpeedLifetime
import unnamed.accuracy
import unnamed.applyResult
import unnamed.heading
import unnamed.isMockLocation
import unnamed.latitude
import unnamed.longitude
import unnamed.source
import unnamed.speed
import unnamed.toDiagnostic

class EstimatedLocationProcessor(
    private val locations: Flow<Location>,
    private val config: Config,
    private val timestampSelector: TimestampSelector,
    log: SdkLogger
) : DiagnosticSource {
    /**
     * The same estimator serves every location reaching the flow returned by startProcessing.
     */
    private val estimator = Estimator(config.estimatorParams, log)
    
    override fun startProcessing(): Flow<DiagnosticSource.Diagnostic> {
        // Filtering runs first, so rejected locations never take part in timestamp ordering. Speed
        // stabilization runs last, so it only sees locations that passed the earlier steps.
        val preparedLocations = locations
            .filter { location ->
                config.sources.contains(location.source) &&
                    hasValidCoordinates(location) && !isSpoofed(location)
            }
            .ensureStrictTimestampMonotonicity(timestampSelector)
            .stabilizeMissingSpeed(config.speedLifetime, timestampSelector)
        
        return preparedLocations.map { location ->
            buildResult(location, estimate(location))
        }
    }
    
    override val activeSources: Flow<Map<Location.Source, InputSourcePriority.Active>>
        get() = toPriorityMap(config.sources)
    
    /**
     * For sources A and B this yields "ESTP_ktx{A,B}", in the set's iteration order.
     */
    override val name: String
        get() = config.sources.joinToString(",", "ESTP_ktx{", "}")
    
    private fun buildResult(
        location: Location,
        estimationResult: Estimator.Result
    ): DiagnosticSource.Diagnostic {
        // A Failure replaces the location with its message, NoUpdate emits the location unchanged,
        // and a SpeedUpdate emits the location with the result applied.
        return when (estimationResult) {
            is Estimator.Result.Failure ->
                DiagnosticSource.Diagnostic.DiagnosticMessage(estimationResult.message)
            Estimator.Result.NoUpdate -> location.toDiagnostic()
            is Estimator.Result.SpeedUpdate -> location.applyResult(estimationResult).toDiagnostic()
        }
    }
    
    private fun estimate(location: Location): Estimator.Result {
        return estimator.estimate(
            location.source,
            timestampSelector.getTimestamp(location.timestamp),
            location.speed,
            location.accuracy,
            location.heading
        )
    }
    
    private fun hasValidCoordinates(location: Location): Boolean {
        // A null accuracy rejects the location. takeIf also yields null when accuracy in meters,
        // latitude or longitude is NaN or infinite, so a NaN latitude gives false.
        return location.accuracy?.takeIf {
            it.toMeters().isFinite() && location.latitude.toDouble().isFinite() &&
                location.longitude.toDouble().isFinite()
        } != null
    }
    
    private fun isSpoofed(location: Location): Boolean {
        // When checkSpoofing is false, mock locations are never rejected here.
        return config.checkSpoofing && location.isMockLocation()
    }
    
    /**
     * Estimated Location Processor configuration.
     *
     * @see [Config.sources] set of location sources to react to.
     * @see [Config.estimatorParams] estimator configuration.
     * @see [Config.speedLifetime] lifetime of speed value.
     * @see [Config.checkSpoofing] whether to check or ignore spoofed values.
     */
    data class Config(
        val sources: Set<Location.Source>,
        val estimatorParams: EstimatorParams,
        val speedLifetime: SpeedLifetime?,
        val checkSpoofing: Boolean
    )
}
