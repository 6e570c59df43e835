/*
 * Renders processor states, group selections and their reasons as compact text for diagnostics. A
 * group key prints as a type tag and source ids, a group state as its location, previous location
 * and flag letters, and a location as latitude, longitude, timestamp and speed.
 * describeStateUpdate combines the selection change, the reason and the full state.
 * ProcessorState.describeTo appends into a caller's builder and is also used for the processor's
 * name.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.diagnostics

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.model.GroupType
import unnamed.GroupEvaluation.Reason
import unnamed.GroupKey
import unnamed.GroupSelection
import unnamed.GroupState
import unnamed.Location
import unnamed.Location.Source as LocationSource
import unnamed.ProcessorState
import unnamed.StateUpdate
import unnamed.latitude
import unnamed.longitude
import unnamed.roundToInt
import unnamed.speed
import unnamed.timestamp

/**
 * Locale.US fixes '.' as the decimal separator, and pattern "0" with six fraction digits drops
 * trailing zeros: 55.7512345678 prints as "55.751235" and 37.0 as "37".
 */
private val decimalFormat = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US))
    .apply { maximumFractionDigits = 6 }

private fun describeGroupKey(key: GroupKey): String = buildString {
    append(key.type.toStringDiagnostic())
    append(':')
    append(key.sources.describe())
}

internal fun describeGroupState(state: GroupState): String = buildString {
    append("l=[")
    append(state.location.describeLocation())
    append("],p=[")
    state.previousLocation?.let { append(it.describeLocation()) }
    append("],s=[")
    // Flags are appended in the fixed order t, j, s, so a timed-out spoofed group prints "s=[ts]"
    // and a group with no flags prints "s=[]".
    if (state.isTimedOut) append('t')
    if (state.isJumped) append('j')
    if (state.isSpoofed) append('s')
    append(']')
}

private fun describeReason(reason: Reason): String = when (reason) {
    is Reason.Diverged -> reason.divergedFrom?.let { "diverged from " + describeGroupKey(it) } ?: "diverged"
    Reason.NoLocation -> "no location"
    Reason.TimedOut -> "timed out"
    Reason.Spoofed -> "spoofed"
    Reason.Jumped -> "jumped"
}

private fun Location.describeLocation(): String = buildString {
    append(decimalFormat.format(latitude.value))
    append(',')
    append(decimalFormat.format(longitude.value))
    append(',')
    append(timestamp.toLong())
    append(',')
    // Speed is given in km/h rounded to an integer, or "?" when the speed or its conversion is
    // null, as in "55.75,37.62,12345,42".
    append(
        speed?.kmph()
            ?.roundToInt()
            ?.toString()
            ?: "?"
    )
}

private fun Map<GroupKey, Reason>.describe(): String =
    entries.joinToString("\n") { (key, reason) -> describeGroupKey(key) + ": " + describeReason(reason) }

/**
 * Only a Selected selection has a key; every unselected form yields null.
 */
private fun GroupSelection.groupKey(): GroupKey? = (this as? GroupSelection.Selected)?.key

private fun Set<LocationSource>.describe(): String =
    joinToString(",") { it.id }

private fun GroupType.toStringDiagnostic(): String = when (this) {
    GroupType.Primary -> "pri"
    GroupType.Reference -> "ref"
    GroupType.Alternative -> "alt"
}

internal fun describeStateUpdate(stateUpdate: StateUpdate): String = buildString {
    appendLine(stateUpdate.describeSelectionChange())

    stateUpdate.newSelection
        .describeGroupReason()
        ?.let { reason ->
            append("Reason:\n")
            append(reason)
            append('\n')
        }

    append("State:\n")
    stateUpdate.state.describeTo(this)
}

/**
 * A null key is concatenated as the literal text "null", for example "Selected group changed from
 * null to pri:a".
 */
private fun StateUpdate.describeSelectionChange(): String =
    "Selected group changed from " +
            oldSelection?.groupKey()?.let(::describeGroupKey) +
            " to " +
            newSelection.groupKey()?.let(::describeGroupKey)

/**
 * A Primary selection prints no reason; other selected groups and unselected-with-reasons list one
 * line per group, and waiting prints fixed text.
 */
private fun GroupSelection.describeGroupReason(): String? = when (this) {
    is GroupSelection.Selected -> if (key.type == GroupType.Primary) null else reasons.describe()
    is GroupSelection.Unselected.WithReasons -> reasons.describe()
    is GroupSelection.Unselected.WaitingForReference -> "Waiting for reference"
}

internal fun ProcessorState.describeTo(builder: StringBuilder): StringBuilder {
    // Groups and reference groups are merged and then stably sorted by GroupType order, so entries
    // of the same type keep their map order.
    sequenceOf(groups.entries, referenceGroups.entries).flatten()
        .sortedWith { o1, o2 ->
            o1.key.type.compareTo(o2.key.type)
        }
        .joinTo(builder, "\n") { (key, state) ->
            describeGroupKey(key) + ":" + describeGroupState(state)
        }
    // refsTimedOut always comes after a newline, even when there are no groups.
    builder.append("\nrefsTimedOut=" + refsTimedOut)
    return builder
}
