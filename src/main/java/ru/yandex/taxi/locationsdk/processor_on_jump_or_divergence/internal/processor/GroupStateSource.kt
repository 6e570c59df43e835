/*
 * Turns a group's location stream into a stream of GroupState values, each carrying a use-location
 * flag and a timed-out flag. Locations are first filtered to the group's sources and checked for
 * timestamp order. They are then folded into JumpState snapshots, each compared with the previous
 * one. Each snapshot is turned into a timer-driven flow, and flatMapLatest swaps that flow for a
 * new one whenever a location arrives. No mutable state is held; the scan accumulator carries
 * everything between locations.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.scan
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import ru.yandex.taxi.locationsdk.core.utils.ensureStrictTimestampMonotonicity
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.utils.timeoutFlagFlow as timeoutFlag
import unnamed.Clock
import unnamed.GroupState
import unnamed.Location
import unnamed.Timestamp
import unnamed.calculateJumpedUntil
import unnamed.calculateTimesOutAt
import unnamed.source
import unnamed.toValue

internal class GroupStateSource(
    private val timestampSelector: TimestampSelector,
    private val clock: Clock,
) {

    private fun createState(
        group: OnJumpOrDivergenceProcessorConfig.Group,
        prevState: JumpState?,
        location: Location,
        now: Timestamp,
    ): JumpState {
        // The previous state's location is the reference for jump detection, so the first location
        // of a group has a null reference.
        val referenceLocation = prevState?.location
        val jumpedUntilNew =
            group.discardConfig?.let { calculateJumpedUntil(it, referenceLocation, location, timestampSelector) }
        // True only when a new jump was found and the discard config does not report that it can
        // be discarded. A null discardConfig yields no jumpedUntil, so the flag is false.
        val canNotBeDiscarded = jumpedUntilNew != null && group.discardConfig?.canBeDiscarded() != true

        return JumpState(
            timestamp = now,
            location = location,
            previousLocation = referenceLocation,
            jumpCannotBeDiscarded = canNotBeDiscarded,
            jumpedUntil = jumpedUntilNew ?: prevState?.jumpedUntil,
            timesOutAt = calculateTimesOutAt(group.timeout, location),
        )
    }

    /**
     * The time left until the jump deadline is measured from the state's creation time; for
     * example, jumpedUntil 10 s and timestamp 4 s give 6 s. With no deadline recorded, the
     * duration is infinite.
     */
    private fun durationUntilJumpDiscard(state: JumpState) =
        state.jumpedUntil?.let { timestampSelector.minus(it, state.timestamp) } ?: Duration.INFINITE

    private fun durationUntilTimeout(state: JumpState) =
        timestampSelector.minus(state.timesOutAt, state.timestamp)

    private fun JumpState.toGroupStateFlow() = combine(
        if (jumpCannotBeDiscarded) flowOf(false) else timeoutFlag(durationUntilJumpDiscard(this)),
        timeoutFlag(durationUntilTimeout(this)),
    ) { discardFlag, timeoutFlag ->
        GroupState(
            location = location,
            referenceLocation = previousLocation,
            useLocation = !discardFlag,
            timedOut = timeoutFlag,
            value = location.toValue(),
        )
    }

    fun createGroupStateFlow(
        locations: Flow<Location>,
        group: OnJumpOrDivergenceProcessorConfig.Group,
    ): Flow<GroupState?> = ensureStrictTimestampMonotonicity(
        locations
            .filter { it.source in group.sources },
        timestampSelector,
    )
        .scan<Location, JumpState?>(null) { prevState, location ->
            createState(
                group = group,
                prevState = prevState,
                location = location,
                now = clock.now(),
            )
        }
        .flatMapLatest { state -> state?.toGroupStateFlow() ?: flowOf(null) }
}
