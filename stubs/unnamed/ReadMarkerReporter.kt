// Stand-in for the chat SDK's ReadMarkerReporter (the maker's library): hands each read marker to
// the timeline's actions (no throttling by the clock here).
package unnamed

import com.yandex.messaging.internal.view.timeline.TimelineActions

class ReadMarkerReporter(private val timelineActions: TimelineActions, @Suppress("unused") private val clock: Clock) {
    fun report(holder: MessageIdHolder) = timelineActions.markRead(holder.messageId)
}
