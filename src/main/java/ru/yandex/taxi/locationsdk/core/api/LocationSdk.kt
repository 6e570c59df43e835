/*
 * The location SDK's engine. Each input fix is kept as the last one of its input. The strategy of
 * the current SdkConfig picks the processor that turns the fixes into realtime outputs:
 * EstimatedLocations the estimated-location processor, OnJumpOrDivergence.SelectByAccuracy the
 * jump-or-divergence processor (without a strategy every fix goes out). The processors run on the
 * main thread (their timers on its looper); their messages go to the log writer as strategy
 * messages. Outputs run strictly forward in time (an older fix than the last output is dropped).
 * Verified outputs are the realtime outputs that the select-source processor passes: not spoofed,
 * from a platform or LBS input.
 */
package ru.yandex.taxi.locationsdk.core.api

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.LocationInputs.SecondSourceInput.ProviderType
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority.Active
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import ru.yandex.taxi.locationsdk.processor_estimator.EstimatedLocationProcessor
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig as JumpConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.ProcessorImpl
import ru.yandex.taxi.locationsdk.processor_select_source.SelectSourceLocationProcessor
import unnamed.Clock
import unnamed.DiagnosticSource
import unnamed.SdkLogger
import unnamed.TimeProvider
import unnamed.toEstimatedLocationProcessor
import unnamed.toProcessorInputs
import unnamed.Location as ProcessorLocation

class LocationSdk internal constructor(
    private val logger: SdkLogger,
    private val timeProvider: TimeProvider,
) {
    data class SdkConfig(val strategy: Strategy?)

    @Volatile
    var config: SdkConfig? = null
        set(value) {
            field = value
            startProcessor(value?.strategy)
        }

    private val lastByInput = LinkedHashMap<LocationInputs, Location>()
    private val realtime = BehaviorSubject.createDefault(Optional.empty<Location.OutputLocation>())
    private val verified = BehaviorSubject.createDefault(Optional.empty<Location.OutputLocation>())
    private val all = BehaviorSubject.createDefault(emptyMap<LocationInputs, Location>())

    private val scope = CoroutineScope(SupervisorJob() + Handler(Looper.getMainLooper()).asCoroutineDispatcher().immediate)
    private val inputs = MutableSharedFlow<ProcessorLocation>(extraBufferCapacity = 256)
    private val outputs = MutableSharedFlow<ProcessorLocation>(extraBufferCapacity = 256)
    @Volatile
    private var processing: Job? = null

    init {
        val verifiedSources = (ProviderType.entries + LocationInputs.Input.Lbs).map { ProcessorLocation.Source(it.id) }.toSet()
        run(SelectSourceLocationProcessor(outputs, SelectSourceLocationProcessor.Config(verifiedSources, checkSpoofing = true))) {
            verified.onNext(Optional.of(it.toOutput()))
        }
    }

    fun realtimeLocations(): Observable<Optional<Location.OutputLocation>> = realtime
    fun verifiedLocations(): Observable<Optional<Location.OutputLocation>> = verified
    fun allLocations(): Observable<Map<LocationInputs, Location>> = all
    val lastRealtimeLocation get() = realtime.value?.orNull()
    val lastVerifiedLocation get() = verified.value?.orNull()
    val lastLocations: Map<LocationInputs, Location> get() = all.value ?: emptyMap()

    @Synchronized
    fun onInput(location: Location.InputLocation) {
        val input = location.type as LocationInputs
        lastByInput[input] = location
        all.onNext(LinkedHashMap(lastByInput))
        val processed = ProcessorLocation.fromSdk(location)
        if (processing == null) output(processed) else inputs.tryEmit(processed)
    }

    private fun startProcessor(strategy: Strategy?) {
        processing?.cancel()
        processing = strategy?.let { run(processorFor(it), ::output) }
    }

    private fun processorFor(strategy: Strategy): DiagnosticSource = when (strategy) {
        is Strategy.EstimatedLocations ->
            EstimatedLocationProcessor(inputs, strategy.toEstimatedLocationProcessor(), TimestampSelector.Monotonic, logger)
        is Strategy.OnJumpOrDivergence.SelectByAccuracy -> ProcessorImpl(TimestampSelector.Monotonic, Clock(), strategy.toProcessorConfig(), inputs)
    }

    private fun run(processor: DiagnosticSource, onLocation: (ProcessorLocation) -> Unit) = scope.launch {
        processor.startProcessing().collect { diagnostic ->
            when (diagnostic) {
                is DiagnosticSource.Diagnostic.LocationDiagnostic -> onLocation(diagnostic.location)
                is DiagnosticSource.Diagnostic.MessageDiagnostic -> logger.processorMessage(processor.name, diagnostic.message)
            }
        }
    }

    @Synchronized
    private fun output(location: ProcessorLocation) {
        val last = realtime.value?.orNull()
        if (last != null && TimestampSelector.Monotonic.compare(location.timestamp, last.timestamp) <= 0) return
        val output = location.toOutput()
        realtime.onNext(Optional.of(output))
        outputs.tryEmit(location)
        logger.info("Output location", "input" to location.input.id, "lat" to "${output.latDegrees}", "lon" to "${output.lonDegrees}")
    }

    private fun ProcessorLocation.toOutput() = Location.OutputLocation(
        lat, lon, origin?.altitudeM, accuracyM?.toFloat(), origin?.accuracyVerticalM,
        timeProvider.nowNs(), timestamp.monotonic.toNanos(), origin?.type ?: LocationInputs.Input.parse(input.id),
        headingDegrees?.toFloat(), speedMps?.toFloat(),
    )
}

/**
 * Groups with their timeouts and jump params (the per-input params where given, else the base
 * maxSpeedMS/jitterThresholdMs); divergence from the references by each group's own params when
 * per-input params are given, else by the base ones; an alternative cooldown lowers the
 * alternative sources' priority once the primary group is selected.
 */
internal fun Strategy.OnJumpOrDivergence.SelectByAccuracy.toProcessorConfig(): JumpConfig {
    fun reachability(params: Strategy.OnJumpOrDivergence.ReachabilityParams?) = params
        ?.let { JumpConfig.Reachability(it.maxSpeedMS.toDouble(), it.jitterThresholdMs.milliseconds, it.useAccuracy) }
        ?: JumpConfig.Reachability(maxSpeedMS.toDouble(), jitterThresholdMs.milliseconds, checkDivergenceWithAccuracy)
    fun discard(params: Strategy.OnJumpOrDivergence.ReachabilityParams?, timeoutMs: Long) =
        JumpConfig.DiscardConfig(reachability(params), timeoutMs.milliseconds, allowJumpedLocationAfterTimeout ?: true)
    return JumpConfig(
        primaryGroup = JumpConfig.Group(primaryGroup.toProcessorInputs(), discard(primaryInputJumpParams, jumpDiscardTimeoutMs), locationTimeoutMs.milliseconds),
        alternativeGroups = alternativeGroups.map {
            JumpConfig.Group(it.toProcessorInputs(), discard(alternativeInputJumpParams, alternativeJumpDiscardTimeoutMs ?: jumpDiscardTimeoutMs),
                (alternativeLocationTimeoutMs ?: locationTimeoutMs).milliseconds)
        },
        referenceGroups = referenceGroups.map {
            JumpConfig.Group(it.toProcessorInputs(), null, referenceLocationTimeoutMs.takeIf { ms -> ms > 0 }?.milliseconds ?: locationTimeoutMs.milliseconds)
        },
        jumpDetection = if (primaryInputJumpParams != null || alternativeInputJumpParams != null) JumpConfig.JumpDetection.Divergence
            else JumpConfig.JumpDetection.Threshold(reachability(null)),
        timeout = referenceTimeoutMs.milliseconds,
        priority = JumpConfig.Priority(Active.Normal, if (alternativeCooldownMs != null) Active.Low else Active.Normal, (alternativeCooldownMs ?: 0L).milliseconds),
    )
}
