package ru.yandex.taxi.locationsdk.core.processor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.yandex.taxi.locationsdk.common_utils.mergeMaps
import unnamed.TimedLocation

/**
 * Will map [Set] of [TimedLocation.Id] into a [Flow] of a single [Map]
 * of [TimedLocation.Id] with default [InputSourcePriority.Active.Normal] active flag.
 *
 * See also [InputSourcePriority.Active].
 */
fun <Id> toPriorityMap(sources: Set<Id>): Flow<Map<Id, InputSourcePriority.Active>> = flowOf(
    sources.associate { it to InputSourcePriority.Active.Normal }
)

/**
 * Will merge all [InputSourcePriority.Active] priority maps into single [Map] with maximum priority
 * [InputSourcePriority.Active] value for each key.
 */
fun <T> Sequence<Map<T, InputSourcePriority.Active>>.mergeActivePriorities(): Map<T, InputSourcePriority.Active> =
    mergeMaps { v1, v2 -> maxOf(v1, v2) }

@JvmName("mergeActivePrioritiesOf")
fun <T> mergeActivePriorities(maps: Sequence<Map<T, InputSourcePriority.Active>>) = maps.mergeActivePriorities()
