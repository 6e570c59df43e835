/*
 * The jump-or-divergence processor's model and rules. Each group of sources has a GroupState (its
 * last location, the one before, whether it is used, timed out); a ProcessorState holds them all.
 * StateProcessor selects the primary group, else the first alternative that is usable: it has a
 * location that is neither timed out, spoofed nor jumped, and that the jump policy finds
 * reachable from every live reference location. A StateUpdate pairs the old and new selection and
 * is the processor's message when the selection changes.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.Group
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.Reachability
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.diagnostics.describeStateUpdate
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.model.GroupType

data class GroupState(
    val location: Location,
    val referenceLocation: Location?,
    val useLocation: Boolean,
    val timedOut: Boolean,
    val value: LocationValue,
) {
    val previousLocation get() = referenceLocation
    val isTimedOut get() = timedOut
    val isJumped get() = !useLocation
    val isSpoofed get() = location.isSpoofed()
}

data class ProcessorState(
    val groups: Map<GroupKey, GroupState>,
    val referenceGroups: Map<GroupKey, GroupState>,
    val refsTimedOut: Boolean,
)

object GroupEvaluation {
    sealed class Reason {
        data class Diverged(val divergedFrom: GroupKey?) : Reason()
        object NoLocation : Reason()
        object TimedOut : Reason()
        object Spoofed : Reason()
        object Jumped : Reason()
    }
}

sealed class GroupSelection {
    data class Selected(val key: GroupKey, val reasons: Map<GroupKey, GroupEvaluation.Reason>, val location: LocationEntry?) : GroupSelection() {
        val group get() = key
        val details get() = reasons
    }

    sealed class NotSelected : GroupSelection()

    sealed class Unselected : NotSelected() {
        data class WithReasons(val reasons: Map<GroupKey, GroupEvaluation.Reason>) : Unselected()
        object WaitingForReference : Unselected()
    }
}

interface GroupSelectionState {
    val current: GroupSelection
    val previous: GroupSelection?
}

data class StateUpdate(
    val oldSelection: GroupSelection?,
    val newSelection: GroupSelection,
    val state: ProcessorState,
) : GroupSelectionState, DiagnosticSource.Diagnostic.MessageDiagnostic {
    override val current get() = newSelection
    override val previous get() = oldSelection
    override val message get() = describeStateUpdate(this)
}

/** The groups of a config under their keys: primary first, then alternatives, then references. */
class GroupRules(val candidates: List<Pair<GroupKey, Group>>, val references: List<Pair<GroupKey, Group>>) {
    val all get() = candidates + references
    fun group(key: GroupKey) = all.first { it.first == key }.second
}

fun groupRules(config: OnJumpOrDivergenceProcessorConfig): GroupRules {
    fun key(group: Group, type: GroupType) = GroupKey(group.sources, type) to group
    return GroupRules(
        listOf(key(config.primaryGroup, GroupType.Primary)) + config.alternativeGroups.map { key(it, GroupType.Alternative) },
        config.referenceGroups.map { key(it, GroupType.Reference) },
    )
}

fun OnJumpOrDivergenceProcessorConfig.highPrioritySources() = primaryGroup.sources
fun OnJumpOrDivergenceProcessorConfig.mediumPrioritySources() = alternativeGroups.flatMap { it.sources }.toSet()
fun OnJumpOrDivergenceProcessorConfig.lowPrioritySources() = referenceGroups.flatMap { it.sources }.toSet()

operator fun Timestamp.plus(duration: Duration) = Timestamp(monotonic + duration, unix + duration)

fun Reachability.reaches(from: Location, to: Location, timestampSelector: TimestampSelector): Boolean {
    val seconds = timestampSelector.minus(to.timestamp, from.timestamp).absoluteValue.plus(jitter).toDouble(DurationUnit.SECONDS)
    val allowed = maxSpeedMS * seconds + if (useAccuracy) (from.accuracyM ?: 0.0) + (to.accuracyM ?: 0.0) else 0.0
    return from.toValue().distanceTo(to.toValue()) <= allowed
}

/** A location its group's previous one can't reach is a jump, counted until its time plus the discard timeout. */
fun calculateJumpedUntil(
    config: OnJumpOrDivergenceProcessorConfig.DiscardConfig,
    reference: Location?,
    location: Location,
    timestampSelector: TimestampSelector,
): Timestamp? = reference?.takeUnless { config.reachability.reaches(it, location, timestampSelector) }
    ?.let { location.timestamp + config.jumpDiscardTimeout }

fun calculateTimesOutAt(timeout: Duration, location: Location) = location.timestamp + timeout

/** Which live reference group, if any, a group's location diverged from. */
interface JumpPolicy {
    fun divergedFrom(key: GroupKey, state: GroupState, processorState: ProcessorState): GroupKey?
}

class ThresholdJumpPolicy(private val thresholds: Reachability, private val timestampSelector: TimestampSelector) : JumpPolicy {
    override fun divergedFrom(key: GroupKey, state: GroupState, processorState: ProcessorState) =
        processorState.referenceGroups.entries.firstOrNull { (_, ref) ->
            !ref.isTimedOut && !thresholds.reaches(ref.location, state.location, timestampSelector)
        }?.key
}

class DivergenceJumpPolicy(private val groupRules: GroupRules) : JumpPolicy {
    override fun divergedFrom(key: GroupKey, state: GroupState, processorState: ProcessorState): GroupKey? {
        val reachability = groupRules.group(key).discardConfig?.reachability ?: return null
        return ThresholdJumpPolicy(reachability, TimestampSelector.Monotonic).divergedFrom(key, state, processorState)
    }
}

/** Keeps the old selection while the selected group stays the same and its location is not newer. */
class GroupChangeTracker(private val timestampSelector: TimestampSelector) {
    fun filter(old: GroupSelection?, new: GroupSelection): GroupSelection {
        if (old !is GroupSelection.Selected || new !is GroupSelection.Selected || old.key != new.key) return new
        val oldTime = old.location?.timestamp ?: return new
        val newTime = new.location?.timestamp ?: return old
        return if (timestampSelector.compare(newTime, oldTime) > 0) new else old
    }
}

class StateProcessor(
    private val policy: JumpPolicy,
    private val groupRules: GroupRules,
    private val selectionAwareFilterProvider: GroupChangeTracker,
) {
    fun selectGroup(state: ProcessorState, oldSelection: GroupSelection?): GroupSelection {
        val reasons = LinkedHashMap<GroupKey, GroupEvaluation.Reason>()
        for ((key, _) in groupRules.candidates) {
            val group = state.groups[key]
            val reason = when {
                group == null -> GroupEvaluation.Reason.NoLocation
                group.isTimedOut -> GroupEvaluation.Reason.TimedOut
                group.isSpoofed -> GroupEvaluation.Reason.Spoofed
                group.isJumped -> GroupEvaluation.Reason.Jumped
                else -> policy.divergedFrom(key, group, state)?.let { GroupEvaluation.Reason.Diverged(it) }
            }
            if (reason == null) {
                return selectionAwareFilterProvider.filter(oldSelection, GroupSelection.Selected(key, reasons, group!!.location))
            }
            reasons[key] = reason
        }
        val waiting = groupRules.references.isNotEmpty() && state.referenceGroups.isEmpty() && !state.refsTimedOut
        return if (waiting) GroupSelection.Unselected.WaitingForReference else GroupSelection.Unselected.WithReasons(reasons)
    }
}
