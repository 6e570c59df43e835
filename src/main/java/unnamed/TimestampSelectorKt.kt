/*
 * Reads a GroupSelectionState, which pairs the current and previous group selections, to answer
 * three questions: which location is newer, whether the primary group is active, and whether the
 * selection changed.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.model.GroupType

/**
 * Returns null when current is not Selected or has no location. It returns the current location
 * when previous has none, and otherwise only when the selector ranks it strictly later. An equal
 * timestamp gives null.
 */
fun GroupSelectionState.findLaterTimestamp(timestampSelector: TimestampSelector): LocationEntry? {
    val cp = current as? GroupSelection.Selected ?: return null
    val entry = cp.location ?: return null
    val pp = previous as? GroupSelection.Selected
    val pe = pp?.location ?: return entry
    return entry.takeIf { timestampSelector.compare(it.timestamp, pe.timestamp) > 0 }
}

fun GroupSelectionState.isPrimaryGroupSelected(): Boolean {
    return current is GroupSelection.Selected && (current as GroupSelection.Selected).group.type == GroupType.Primary
}

/**
 * A null previous counts as a change. Two Selected values compare group and details, and two
 * NotSelected values compare by equality. A switch between kinds is always a change.
 */
fun GroupSelectionState.hasGroupChanged(): Boolean {
    val prev = previous
    val current = this.current
    return when {
        prev == null -> true
        prev is GroupSelection.Selected && current is GroupSelection.Selected ->
            prev.group != current.group || prev.details != current.details
        prev is GroupSelection.NotSelected && current is GroupSelection.NotSelected -> prev != current
        else -> true
    }
}
