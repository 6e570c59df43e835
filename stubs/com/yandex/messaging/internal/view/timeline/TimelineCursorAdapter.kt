// Stand-in for the chat SDK's TimelineCursorAdapter (the maker's library): the rows of the message
// cursor it is given, made by the row factory it is given and bound to the cursor's row at their
// position; every row is loaded (no gaps) and selectable.
package com.yandex.messaging.internal.view.timeline

import android.view.ViewGroup
import unnamed.MessageCursor

class TimelineCursorAdapter(private val createRow: (ViewGroup, Int) -> TimelineViewHolder) {
    private var cursor: MessageCursor? = null
    var loadingEnabled = false
        private set

    fun cursor() = cursor
    fun swapCursor(cursor: MessageCursor?) {
        this.cursor = cursor
    }
    fun count() = cursor?.count() ?: 0
    fun isSelectable(position: Int) = true
    fun getItemId(position: Int): Long = cursor?.at(position)?.serverRef()?.timestamp ?: position.toLong()
    fun getItemViewType(position: Int) = VIEW_TYPE_MESSAGE
    fun createViewHolder(parent: ViewGroup, viewType: Int) = createRow(parent, viewType)
    fun bindViewHolder(holder: TimelineViewHolder, position: Int) =
        holder.bind(requireNotNull(cursor).at(position), TimelineViewHolder.State())
    fun setLoadingEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }
    fun getRange(start: Int, end: Int): IntRange? = null

    companion object {
        const val VIEW_TYPE_MESSAGE = 1
    }
}

/** The timeline decoration's questions to its adapter. */
class TimelineDecoration {
    interface Callback {
        fun hasMessages(): Boolean
    }
}

/** A row's tap handlers; noop does nothing. */
object TimelineHandlers {
    fun interface Handler {
        fun handle()
    }

    fun noop() = Handler {}
}
