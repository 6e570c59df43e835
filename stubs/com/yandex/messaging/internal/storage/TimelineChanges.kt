// Stand-in for the chat SDK's timeline changes (the maker's library): the changes of one update
// as added; the dispatcher tells the adapter that everything changed when a full change is among
// them, and the given ranges otherwise.
package com.yandex.messaging.internal.storage

import androidx.recyclerview.widget.RecyclerView

class TimelineChanges {
    sealed class Change {
        object Full : Change()
        data class Range(val start: Int, val count: Int) : Change()
    }

    val changes = mutableListOf<Change>()

    fun add(change: Change) {
        changes += change
    }

    companion object {
        fun fullChange(): Change = Change.Full
    }
}

object TimelineChangesDispatcher {
    fun dispatch(changes: TimelineChanges, adapter: RecyclerView.Adapter<*>) {
        if (changes.changes.any { it is TimelineChanges.Change.Full }) {
            adapter.notifyDataSetChanged()
        } else {
            changes.changes.filterIsInstance<TimelineChanges.Change.Range>()
                .forEach { adapter.notifyItemRangeChanged(it.start, it.count) }
        }
    }
}
