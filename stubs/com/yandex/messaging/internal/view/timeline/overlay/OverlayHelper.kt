// Stand-in for the chat SDK's OverlayHelper (the maker's library): an image row's overlay, shown
// while bound.
package com.yandex.messaging.internal.view.timeline.overlay

import com.yandex.messaging.internal.view.timeline.TimelineViewHolder
import com.yandex.messaging.internal.view.timeline.ViewsHolder
import unnamed.MessageCursor

class OverlayHelper {
    private var shown = false

    fun bind(state: TimelineViewHolder.MessageState, data: MessageCursor, config: ViewsHolder.TimelineConfig) {
        shown = true
    }

    fun unbind() {
        shown = false
    }

    fun isShown() = shown
}
