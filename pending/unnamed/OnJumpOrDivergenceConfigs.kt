/*
 * Translates a Strategy.OnJumpOrDivergence into an OnJumpOrDivergenceProcessorConfig. toConfig
 * normalizes speeds, converts durations to milliseconds and fills defaults for the optional flags,
 * then passes everything to createOnJumpConfig. That function builds the shared pieces once: base
 * JumpParams, optional accuracy params, selection and priority. It feeds them to
 * createPrimaryGroupConfig for the primary group and for each alternative group, and to
 * createReferenceGroupConfig for each reference group. Version 3 and later adds per-group jump and
 * matching params and a separate reference timeout, and removes discard config from reference
 * groups.
 */
package unnamed

import kotlin.time.DurationUnit.MILLISECONDS
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority.Active
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.AccuracyParams
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.DiscardConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.GroupConfig.PrimaryGroup
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.GroupConfig.ReferenceGroup
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.JumpParams
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.MatchingConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.Priority
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.ReferenceMatchingCondition
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.SelectionConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.TimeoutConfig

private fun createOnJumpConfig(
    isVersion3: Boolean,
    selectByAccuracy: Boolean,
    primaryGroup: Set<LocationData.Source>,
    alternativeGroups: List<Set<LocationData.Source>>,
    referenceGroups: List<Set<LocationData.Source>>,
    maxSpeedMS: Double,
    jitterThresholdMs: Long,
    locationTimeoutMs: Long,
    alternativeLocationTimeoutMs: Timeout?,
    referenceTimeoutMs: Long,
    jumpDiscardTimeoutMs: Long,
    checkInitialDivergenceOnly: Boolean,
    checkDivergenceWithAccuracy: Boolean,
    requireMatchWithAllRefs: Boolean,
    referenceLocationTimeoutMs: Long,
    alternativeJumpDiscardTimeoutMs: Timeout?,
    primaryInputJumpParams: JumpParams?,
    alternativeInputJumpParams: JumpParams?,
    primaryMatchRefParams: JumpParams?,
    alternativeMatchRefParams: JumpParams?,
    averageSpeedMS: Double,
    timeoutBasedOnAccuracy: Boolean,
    checkDivergenceWhenReferenceAppears: Boolean,
    requireCheckBeforeReferencesTimedOut: Boolean,
    allowJumpedLocationAfterTimeout: Boolean,
    alternativeCooldownMs: Timeout?,
): OnJumpOrDivergenceProcessorConfig {
    // Base reachability params. They are the fallback for every group's discard and matching
    // config and the discard config of pre-version-3 reference groups. useAccuracy comes from
    // checkDivergenceWithAccuracy.
    val primaryReachabilityConfig = JumpParams(
        maxSpeedMS = maxSpeedMS,
        jitterThresholdMs = jitterThresholdMs,
        useAccuracy = checkDivergenceWithAccuracy,
    )
    // Accuracy-based timeouts are enabled only when the strategy both selects by accuracy and asks
    // for them. Otherwise every group's TimeoutConfig gets null.
    val accuracyBasedConfig = if (selectByAccuracy && timeoutBasedOnAccuracy) {
        AccuracyParams(averageSpeedMS = averageSpeedMS)
    } else {
        null
    }
    val primaryGroupConfig = createPrimaryGroupConfig(
        locationTimeout = locationTimeoutMs,
        alternativeLocationTimeout = alternativeLocationTimeoutMs,
        accuracyBasedConfig = accuracyBasedConfig,
        isVersion3 = isVersion3,
        primaryInputJumpParams = primaryInputJumpParams,
        alternativeInputJumpParams = alternativeInputJumpParams,
        primaryReachabilityConfig = primaryReachabilityConfig,
        alternativeJumpDiscardTimeout = alternativeJumpDiscardTimeoutMs,
        jumpDiscardTimeout = jumpDiscardTimeoutMs,
        allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout,
        primaryMatchRefParams = primaryMatchRefParams,
        alternativeMatchRefParams = alternativeMatchRefParams,
        checkInitialDivergenceOnly = checkInitialDivergenceOnly,
        checkDivergenceWhenReferenceAppears = checkDivergenceWhenReferenceAppears,
        requireMatchAllRefs = requireMatchWithAllRefs,
        requireCheckBeforeReferencesTimedOut = requireCheckBeforeReferencesTimedOut,
        locationSources = primaryGroup,
        isPrimary = true,
    )
    // Alternative groups take the same arguments as the primary group and differ only in their
    // sources and isPrimary = false. That flag switches the timeout, jump params and matching
    // condition inside createPrimaryGroupConfig. An empty list yields no alternative groups.
    val alternativeGroupConfigs = alternativeGroups.map {
        createPrimaryGroupConfig(
            locationTimeout = locationTimeoutMs,
            alternativeLocationTimeout = alternativeLocationTimeoutMs,
            accuracyBasedConfig = accuracyBasedConfig,
            isVersion3 = isVersion3,
            primaryInputJumpParams = primaryInputJumpParams,
            alternativeInputJumpParams = alternativeInputJumpParams,
            primaryReachabilityConfig = primaryReachabilityConfig,
            alternativeJumpDiscardTimeout = alternativeJumpDiscardTimeoutMs,
            jumpDiscardTimeout = jumpDiscardTimeoutMs,
            allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout,
            primaryMatchRefParams = primaryMatchRefParams,
            alternativeMatchRefParams = alternativeMatchRefParams,
            checkInitialDivergenceOnly = checkInitialDivergenceOnly,
            checkDivergenceWhenReferenceAppears = checkDivergenceWhenReferenceAppears,
            requireMatchAllRefs = requireMatchWithAllRefs,
            requireCheckBeforeReferencesTimedOut = requireCheckBeforeReferencesTimedOut,
            locationSources = it,
            isPrimary = false,
        )
    }
    val referenceGroupConfigs = referenceGroups.map {
        createReferenceGroupConfig(
            isVersion3 = isVersion3,
            referenceLocationTimeout = referenceLocationTimeoutMs,
            locationTimeout = locationTimeoutMs,
            accuracyBasedConfig = accuracyBasedConfig,
            referenceReachabilityConfig = primaryReachabilityConfig,
            jumpDiscardTimeout = jumpDiscardTimeoutMs,
            allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout,
            locationSources = it,
        )
    }
    // Accuracy selection builds its own AccuracyParams whatever timeoutBasedOnAccuracy is, so it
    // is present even when accuracyBasedConfig is null.
    val selectionConfig = if (selectByAccuracy) {
        SelectionConfig.ByAccuracy(
            params = AccuracyParams(averageSpeedMS = averageSpeedMS),
        )
    } else {
        SelectionConfig.Default
    }
    // A configured alternative cooldown lowers both primary and alternative priority to Low.
    // Without one, both are Normal with a zero cooldown.
    val priorityConfig = if (alternativeCooldownMs != null) {
        Priority(
            primary = Active.Low,
            alternative = Active.Low,
            alternativeCooldown = alternativeCooldownMs.millis(),
        )
    } else {
        Priority(
            primary = Active.Normal,
            alternative = Active.Normal,
            alternativeCooldown = Timeout.zero(),
        )
    }
    // referenceTimeoutMs becomes the source-inactive timeout. This is distinct from
    // referenceLocationTimeoutMs, which sets the reference groups' location timeout in version 3.
    return OnJumpOrDivergenceProcessorConfig(
        primaryGroup = primaryGroupConfig,
        alternativeGroups = alternativeGroupConfigs,
        selection = selectionConfig,
        referenceGroups = referenceGroupConfigs,
        locationSourceInactiveTimeoutMs = referenceTimeoutMs,
        priority = priorityConfig,
    )
}

/**
 * Builds the group for either the primary set or one alternative set. Callers pass every
 * parameter, and isPrimary together with isVersion3 decides which of them apply.
 */
private fun createPrimaryGroupConfig(
    locationTimeout: Long,
    alternativeLocationTimeout: Timeout?,
    accuracyBasedConfig: AccuracyParams?,
    isVersion3: Boolean,
    primaryInputJumpParams: JumpParams?,
    alternativeInputJumpParams: JumpParams?,
    primaryReachabilityConfig: JumpParams,
    alternativeJumpDiscardTimeout: Timeout?,
    jumpDiscardTimeout: Long,
    allowJumpedLocationAfterTimeout: Boolean,
    primaryMatchRefParams: JumpParams?,
    alternativeMatchRefParams: JumpParams?,
    checkInitialDivergenceOnly: Boolean,
    checkDivergenceWhenReferenceAppears: Boolean,
    requireMatchAllRefs: Boolean,
    requireCheckBeforeReferencesTimedOut: Boolean,
    locationSources: Set<LocationData.Source>,
    isPrimary: Boolean,
): PrimaryGroup {
    // Alternative groups use alternativeLocationTimeout when it is set, whatever the version. For
    // example, a 5000 ms location timeout and an 8000 ms alternative timeout give 5000 to the
    // primary group and 8000 to alternatives. If the alternative timeout is null, every group gets
    // 5000.
    val primaryTimeoutMs = if (isPrimary || alternativeLocationTimeout == null) {
        locationTimeout
    } else {
        alternativeLocationTimeout.millis()
    }
    val timeoutConfig = TimeoutConfig(
        locationTimeoutMs = primaryTimeoutMs,
        baseOnAccuracyParams = accuracyBasedConfig,
    )
    // Per-group jump params exist only from version 3 on. Below that version, or when the chosen
    // params are null, discarding falls back to the base reachability config.
    val sourceTimeout = when {
        !isVersion3 -> null
        isPrimary -> primaryInputJumpParams
        else -> alternativeInputJumpParams
    }
    val reachabilityConfig = sourceTimeout ?: primaryReachabilityConfig
    // The alternative jump-discard timeout applies only to alternative groups in version 3 and
    // only when it is set. Every other case uses jumpDiscardTimeout.
    val alternativeUseTimeout = if (isVersion3 && !isPrimary && alternativeJumpDiscardTimeout != null) alternativeJumpDiscardTimeout.millis() else jumpDiscardTimeout
    val discardConfig = DiscardConfig(
        reachabilityConfig = reachabilityConfig,
        jumpDiscardTimeoutMs = alternativeUseTimeout,
        allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout,
    )
    // Matching params follow the same version and primary/alternative choice, with the same
    // fallback to the base reachability config.
    val matchRef = when {
        !isVersion3 -> null
        isPrimary -> primaryMatchRefParams
        else -> alternativeMatchRefParams
    }
    val matchPrefer = matchRef ?: primaryReachabilityConfig
    // Only the primary group can limit reference matching to selection time, optionally also when
    // a reference appears. Alternatives, and the primary group when checkInitialDivergenceOnly is
    // false, always match.
    val refMatch = when {
        checkInitialDivergenceOnly && isPrimary -> {
            if (checkDivergenceWhenReferenceAppears) {
                ReferenceMatchingCondition.OnSelectionAndWhenReferenceAppears
            } else {
                ReferenceMatchingCondition.OnSelection
            }
        }
        else -> ReferenceMatchingCondition.Always
    }
    // Alternatives never require the check before references time out, whatever the flag says.
    val shouldRequireCheckBeforeReferencesTimedOut = isPrimary && requireCheckBeforeReferencesTimedOut
    val matchConfig = MatchingConfig(
        matchConfig = matchPrefer,
        requireMatchAllRefs = requireMatchAllRefs,
        referenceMatchingCondition = refMatch,
        requireCheckBeforeReferencesTimedOut = shouldRequireCheckBeforeReferencesTimedOut,
    )
    return PrimaryGroup(
        locationSources = locationSources,
        timeoutConfig = timeoutConfig,
        discardConfig = discardConfig,
        matchingConfig = matchConfig,
    )
}

/**
 * Reference groups take referenceLocationTimeout in version 3 and the general locationTimeout
 * before it. They share the same accuracy-based timeout params as the other groups.
 */
private fun createReferenceGroupConfig(
    isVersion3: Boolean,
    referenceLocationTimeout: Long,
    locationTimeout: Long,
    accuracyBasedConfig: AccuracyParams?,
    referenceReachabilityConfig: JumpParams,
    jumpDiscardTimeout: Long,
    allowJumpedLocationAfterTimeout: Boolean,
    locationSources: Set<LocationData.Source>,
): ReferenceGroup {
    val timeoutMs = if (isVersion3) {
        referenceLocationTimeout
    } else {
        locationTimeout
    }
    return ReferenceGroup(
        locationSources = locationSources,
        timeoutConfig = TimeoutConfig(
            locationTimeoutMs = timeoutMs,
            baseOnAccuracyParams = accuracyBasedConfig,
        ),
        discardConfig = if (!isVersion3) {
            // Before version 3, jumped reference locations are discarded using the base
            // reachability params. From version 3 on, reference groups have no discard config.
            DiscardConfig(
                reachabilityConfig = referenceReachabilityConfig,
                jumpDiscardTimeoutMs = jumpDiscardTimeout,
                allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout,
            )
        } else {
            null
        }
    )
}

/**
 * Entry point. Every duration is converted to milliseconds and every speed passes through
 * Speed.normalize before createOnJumpConfig assembles the config.
 */
fun Strategy.OnJumpOrDivergence.toConfig(): OnJumpOrDivergenceProcessorConfig {
    // Any version of 3 or above counts as version 3; e.g. version 4 enables the same per-group
    // params and reference timeout.
    val isVersion3 = version >= 3
    val selectByAccuracy = this is Strategy.OnJumpOrDivergence.SelectByAccuracy
    val primaryGroupConfig = primaryGroup.toLocationSources()
    val alternativeGroupsConfigs = alternativeGroups.map { it.toLocationSources() }
    val referenceGroupsConfigs = referenceGroups.map { it.toLocationSources() }
    val maxSpeedMs = Speed.normalize(maxSpeedMS)
    val jitterThresholdMs = DurationUnits.convert(jitterThresholdMs, MILLISECONDS)
    val locationTimeoutMs = DurationUnits.convert(locationTimeoutMs, MILLISECONDS)
    val alternativeLocationTimeoutMs = alternativeLocationTimeoutMs?.let {
        Timeout.of(DurationUnits.convert(it, MILLISECONDS))
    }
    val referenceTimeoutMs = DurationUnits.convert(referenceTimeoutMs, MILLISECONDS)
    val jumpDiscardTimeoutMs = DurationUnits.convert(jumpDiscardTimeoutMs, MILLISECONDS)
    val checkInitialDivergenceOnly = checkInitialDivergenceOnly
    val checkDivergenceWithAccuracy = checkDivergenceWithAccuracy
    val requireMatchWithAllRefs = requireMatchWithAllRefs
    val referenceLocationTimeoutMs = DurationUnits.convert(referenceLocationTimeoutMs, MILLISECONDS)
    val alternativeJumpDiscardTimeoutMs = alternativeJumpDiscardTimeoutMs?.let {
        Timeout.of(DurationUnits.convert(it, MILLISECONDS))
    }
    val primaryInputJumpParams = primaryInputJumpParams?.toReachabilityConfig()
    val alternativeInputJumpParams = alternativeInputJumpParams?.toReachabilityConfig()
    val primaryMatchRefParams = primaryMatchRefParams?.toReachabilityConfig()
    val alternativeMatchRefParams = alternativeMatchRefParams?.toReachabilityConfig()
    val averageSpeedMS: Double
    val timeoutBasedOnAccuracy: Boolean
    if (selectByAccuracy) {
        // The cast repeats the is-check that set selectByAccuracy, so this branch only runs for
        // SelectByAccuracy strategies.
        val selectByAccuracyStrategy = this as Strategy.OnJumpOrDivergence.SelectByAccuracy
        averageSpeedMS = Speed.normalize(selectByAccuracyStrategy.averageSpeedMS)
        timeoutBasedOnAccuracy = selectByAccuracyStrategy.timeoutBasedOnAccuracy
    } else {
        // Without accuracy selection these values are placeholders. Both places that read them in
        // createOnJumpConfig are gated on selectByAccuracy.
        averageSpeedMS = Speed.normalize(0.0)
        timeoutBasedOnAccuracy = false
    }
    // Unset optional flags default as follows: no check when a reference appears, require a check
    // before references time out, and allow jumped locations after timeout.
    val checkDivergenceWhenReferenceAppears = checkDivergenceWhenReferenceAppears ?: false
    val requireCheckBeforeReferencesTimedOut = requireCheckBeforeReferencesTimedOut ?: true
    val allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout ?: true
    // A missing cooldown stays null, which makes createOnJumpConfig choose Normal priorities with
    // a zero cooldown.
    val alternativeCooldownTimeoutMs = alternativeCooldownMs?.let {
        Timeout.of(DurationUnits.convert(it, MILLISECONDS))
    }
    return createOnJumpConfig(
        isVersion3 = isVersion3,
        selectByAccuracy = selectByAccuracy,
        primaryGroup = primaryGroupConfig,
        alternativeGroups = alternativeGroupsConfigs,
        referenceGroups = referenceGroupsConfigs,
        maxSpeedMS = maxSpeedMs,
        jitterThresholdMs = jitterThresholdMs,
        locationTimeoutMs = locationTimeoutMs,
        alternativeLocationTimeoutMs = alternativeLocationTimeoutMs,
        referenceTimeoutMs = referenceTimeoutMs,
        jumpDiscardTimeoutMs = jumpDiscardTimeoutMs,
        checkInitialDivergenceOnly = checkInitialDivergenceOnly,
        checkDivergenceWithAccuracy = checkDivergenceWithAccuracy,
        requireMatchWithAllRefs = requireMatchWithAllRefs,
        referenceLocationTimeoutMs = referenceLocationTimeoutMs,
        alternativeJumpDiscardTimeoutMs = alternativeJumpDiscardTimeoutMs,
        primaryInputJumpParams = primaryInputJumpParams,
        alternativeInputJumpParams = alternativeInputJumpParams,
        primaryMatchRefParams = primaryMatchRefParams,
        alternativeMatchRefParams = alternativeMatchRefParams,
        averageSpeedMS = averageSpeedMS,
        timeoutBasedOnAccuracy = timeoutBasedOnAccuracy,
        checkDivergenceWhenReferenceAppears = checkDivergenceWhenReferenceAppears,
        requireCheckBeforeReferencesTimedOut = requireCheckBeforeReferencesTimedOut,
        allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout,
        alternativeCooldownMs = alternativeCooldownTimeoutMs,
    )
}

/**
 * Converts per-group reachability params with the same speed normalization and millisecond
 * conversion as the base params in toConfig.
 */
private fun Strategy.OnJumpOrDivergence.ReachabilityParams.toReachabilityConfig(): JumpParams {
    val maxSpeedMS = Speed.normalize(maxSpeedMS)
    val jitterThresholdMs = DurationUnits.convert(jitterThresholdMs, MILLISECONDS)
    return JumpParams(
        maxSpeedMS = maxSpeedMS,
        jitterThresholdMs = jitterThresholdMs,
        useAccuracy = useAccuracy,
    )
}
