/*
 * How the SDK picks its output from its inputs (read and written by the generated Moshi adapters
 * Strategy_*JsonAdapter; a parameter with a default may be left out of the JSON).
 * EstimatedLocations: the fixes of the primary group through the estimator processor.
 * OnJumpOrDivergence.SelectByAccuracy: the jump-or-divergence processor picks the primary group,
 * else the first usable alternative group, checked against the reference groups.
 */
package ru.yandex.taxi.locationsdk.core.api

sealed class Strategy {
    abstract val primaryGroup: Set<LocationInputs.Input>

    data class EstimatedLocations(
        val version: Long,
        val useCoroutines: Boolean = false,
        override val primaryGroup: Set<LocationInputs.Input>,
        val estimatorParams: EstimatedLocationParams,
        val checkSpoofing: Boolean = false,
        val speedTransformParams: SpeedTransformParams?,
    ) : Strategy()

    data class EstimatedLocationParams(
        val processSigma: Double,
        val overrideProcessSigma: Map<LocationInputs.Input, Double>? = null,
        val initialProcessSigma: Double,
        val minLocationIntervalMs: Long,
        val resetInactiveMs: Long,
        val resetDivergenceMeters: Long,
        val gate: Double,
        val accuracyFactor: Double,
        val estimateAccuracy: Boolean,
        val passPredictions: Boolean,
        val estimateSpeed: Boolean,
        val overrideAccuracyFactor: Map<LocationInputs.Input, Double>? = null,
    )

    /** How long a measured speed is held on later fixes that carry none. */
    data class SpeedTransformParams(val speedValueLifetimeMs: Long)

    sealed class OnJumpOrDivergence : Strategy() {
        /** Reachability: a move faster than maxSpeedMS (plus the jitter time, and the accuracies when useAccuracy) is a jump. */
        data class ReachabilityParams(val maxSpeedMS: Float, val jitterThresholdMs: Long, val useAccuracy: Boolean = false)

        /** Trial settings that the SDK reads none of. */
        class ExperimentalParams

        data class SelectByAccuracy(
            val version: Long,
            val useCoroutines: Boolean = false,
            override val primaryGroup: Set<LocationInputs.Input>,
            val alternativeGroups: List<Set<LocationInputs.Input>>,
            val referenceGroups: List<Set<LocationInputs.Input>>,
            val maxSpeedMS: Float,
            val jitterThresholdMs: Long,
            val locationTimeoutMs: Long,
            val alternativeLocationTimeoutMs: Long? = null,
            val referenceTimeoutMs: Long,
            val jumpDiscardTimeoutMs: Long,
            val alternativeJumpDiscardTimeoutMs: Long? = null,
            val checkInitialDivergenceOnly: Boolean = false,
            val checkDivergenceWithAccuracy: Boolean = false,
            val requireMatchWithAllRefs: Boolean = false,
            val referenceLocationTimeoutMs: Long = 0L,
            val primaryInputJumpParams: ReachabilityParams? = null,
            val alternativeInputJumpParams: ReachabilityParams? = null,
            val primaryMatchRefParams: ReachabilityParams? = null,
            val alternativeMatchRefParams: ReachabilityParams? = null,
            val checkDivergenceWhenReferenceAppears: Boolean? = null,
            val requireCheckBeforeReferencesTimedOut: Boolean? = null,
            val allowJumpedLocationAfterTimeout: Boolean? = null,
            val alternativeCooldownMs: Long? = null,
            val experimentalParams: ExperimentalParams? = null,
            val averageSpeedMS: Float,
            val defaultHorizontalAccuracyM: Float,
            val timeoutBasedOnAccuracy: Boolean = false,
        ) : OnJumpOrDivergence()
    }
}
