/*
 * The jump-or-divergence processor's settings: the primary, alternative and reference groups of
 * sources (each with the time after which its last location is timed out and, optionally, how a
 * jump inside the group is found and for how long it counts), how divergence from the references
 * is judged, how long the references may stay silent, and the sources' priorities.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence

import kotlin.time.Duration
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority
import unnamed.Location

data class OnJumpOrDivergenceProcessorConfig(
    val primaryGroup: Group,
    val alternativeGroups: List<Group>,
    val referenceGroups: List<Group>,
    val jumpDetection: JumpDetection,
    /** With no live reference location for this long, the references count as timed out. */
    val timeout: Duration,
    val priority: Priority,
) {
    data class Group(val sources: Set<Location.Source>, val discardConfig: DiscardConfig?, val timeout: Duration)

    /** A move that the reachability params don't allow is a jump; it counts for jumpDiscardTimeout. */
    data class DiscardConfig(
        val reachability: Reachability,
        val jumpDiscardTimeout: Duration,
        val allowJumpedLocationAfterTimeout: Boolean,
    ) {
        fun canBeDiscarded() = allowJumpedLocationAfterTimeout
    }

    /** Two locations agree when the distance between them is at most maxSpeedMS times (their time apart plus jitter), plus their accuracies when useAccuracy. */
    data class Reachability(val maxSpeedMS: Double, val jitter: Duration, val useAccuracy: Boolean)

    sealed class JumpDetection {
        /** Every group is checked against the references with the same thresholds. */
        data class Threshold(val thresholds: Reachability) : JumpDetection()

        /** Each group is checked with its own discard config's reachability. */
        object Divergence : JumpDetection()
    }

    /** When a group is matched against the references (JumpReferenceMatcher's shouldProcess). */
    data class ReferenceMatching(val condition: ReferenceMatchingCondition, val waitForReferenceTimeout: Boolean)

    enum class ReferenceMatchingCondition { Always, OnSelection, OnSelectionAndWhenReferenceAppears }

    data class Priority(
        val referencePriority: InputSourcePriority.Active,
        val alternativePriority: InputSourcePriority.Active,
        val alternativePriorityDelay: Duration,
    )
}
