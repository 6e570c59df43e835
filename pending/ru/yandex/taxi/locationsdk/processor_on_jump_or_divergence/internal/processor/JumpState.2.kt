/*
 * Immutable record of a jump: its time, location and prior location, a discard flag, and two end
 * times.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor

import unnamed.Location
import unnamed.Timestamp

internal class JumpState(
    val timestamp: Timestamp,
    val location: Location,
    val previousLocation: Location?,
    val jumpCannotBeDiscarded: Boolean,
    val jumpedUntil: Timestamp?,
    val timesOutAt: Timestamp,
)
