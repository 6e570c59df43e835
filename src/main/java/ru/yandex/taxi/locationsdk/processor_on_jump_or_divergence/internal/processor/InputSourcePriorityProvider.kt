/*
 * Gives the active priority for each input source, switching alternative sources between a normal
 * and a configured alternative priority. Two maps are built up front; they differ only in the
 * priority given to alternative sources, and any overlapping sources are resolved by
 * mergeActivePriorities. Callers push selection changes through emitSelection, and
 * observeSourcePriorities maps them to one of the two maps. When the configured alternative
 * priority is Normal, the maps would be the same, so both methods skip the selection logic.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority
import ru.yandex.taxi.locationsdk.core.processor.mergeActivePriorities
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig
import unnamed.Location

internal class InputSourcePriorityProvider(
    primarySources: Set<Location.Source>,
    alternativeSources: Set<Location.Source>,
    referenceSources: Set<Location.Source>,
    private val priorityConfig: OnJumpOrDivergenceProcessorConfig.Priority,
) {

    /**
     * Primary sources are always Normal, and reference sources always take the configured
     * reference priority, in both maps.
     */
    private val primaryMap = primarySources
        .associateWith { InputSourcePriority.Active.Normal }
    private val referenceMap = referenceSources
        .associateWith { priorityConfig.referencePriority }

    private val defaultMap =
        mergeActivePriorities(sequenceOf(primaryMap, referenceMap, alternativeSources.associate {
            it to InputSourcePriority.Active.Normal
        }))
    private val alternativeMap =
        mergeActivePriorities(sequenceOf(primaryMap, referenceMap, alternativeSources.associate {
            it to priorityConfig.alternativePriority
        }))

    private val hasAlternativePriority = priorityConfig.alternativePriority != InputSourcePriority.Active.Normal
    /**
     * Starts as false. Because StateFlow drops a value equal to the current one, repeated emits of
     * true do not restart the debounce delay.
     */
    private val selected = MutableStateFlow(false)

    fun observeSourcePriorities(): Flow<Map<Location.Source, InputSourcePriority.Active>> {
        // A single default map is emitted, and selection changes are ignored.
        if (!hasAlternativePriority) return flowOf(defaultMap)

        return selected
            .debounce { if (it) priorityConfig.alternativePriorityDelay else Duration.ZERO }
            .distinctUntilChanged()
            .map { if (it) alternativeMap else defaultMap }
    }

    suspend fun emitSelection(isSelected: Boolean) {
        // This matches the early return in observeSourcePriorities, so no selections are recorded
        // when nothing observes them.
        if (!hasAlternativePriority) return
        selected.emit(isSelected)
    }
}
