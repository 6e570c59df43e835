/*
 * Holds one group's state after a location arrives: when it was built, the location, the reference
 * location, and its jump and timeout deadlines.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor

import unnamed.Location
import unnamed.Timestamp

internal data class JumpState(
    val timestamp: Timestamp,
    val location: Location,
    val previousLocation: Location?,
    val jumpCannotBeDiscarded: Boolean,
    val jumpedUntil: Timestamp?,
    val timesOutAt: Timestamp,
)
