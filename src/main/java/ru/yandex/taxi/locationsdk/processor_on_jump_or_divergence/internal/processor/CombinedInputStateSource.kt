/*
 * Joins every group's state flow (GroupStateSource) into one flow of ProcessorState: the
 * primary and alternative groups with a location, the reference groups with one, and whether the
 * references timed out (none of them live, after timeouter with none at all or once each timed out).
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.utils.timeoutFlagFlow
import unnamed.GroupKey
import unnamed.GroupRules
import unnamed.GroupState
import unnamed.Location
import unnamed.ProcessorState

internal class CombinedInputStateSource(
    private val groupStateSource: GroupStateSource,
    private val timeouter: Duration,
    private val groupRules: GroupRules,
) {
    fun observeStates(locations: Flow<Location>): Flow<ProcessorState> {
        val groups = groupRules.all.map { (key, group) ->
            groupStateSource.createGroupStateFlow(locations, group).map { key to it }
        }
        val references = groupRules.references.map { it.first }.toSet()
        return combine(combine(groups) { it.toList() }, timeoutFlagFlow(timeouter)) { states, waitedLongEnough ->
            val present = states.mapNotNull { (key, state) -> state?.let { key to it } }
            val (refs, others) = present.partition { it.first in references }
            val refStates = refs.toMap<GroupKey, GroupState>()
            val noLiveRef = refStates.values.all { it.isTimedOut }
            ProcessorState(
                groups = others.toMap(),
                referenceGroups = refStates,
                refsTimedOut = references.isNotEmpty() && noLiveRef && (waitedLongEnough || refStates.size == references.size),
            )
        }
    }
}
