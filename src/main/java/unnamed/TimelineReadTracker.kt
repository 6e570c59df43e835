/*
 * Reports the newest message that scrolls into view as read. The layout manager calls a(view), and
 * while tracking is on, each message id above the last one seen is recorded and reported. Nothing
 * is reported until startTracking is called.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.messaging.internal.view.timeline.TimelineActions
import com.yandex.messaging.internal.view.timeline.e
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable
import com.yandex.messaging.support.view.timeline.TimelineLayoutManager

public class TimelineReadTracker(
    private val recyclerView: RecyclerView,
    timelineActions: TimelineActions,
    clock: Clock,
    private val unreadCounter: TimelineUnreadCountObservable,
) : TimelineLayoutManager.a {

    private var lastReadId: Long = -1
    private val reporter = ReadMarkerReporter(timelineActions, clock)
    private var tracking = false

    override fun a(view: View) {
        if (!tracking) {
            return
        }

        // Views whose holder is not an e, or that have no id, are ignored.
        val vh = recyclerView.x0(view) as? e ?: return
        val messageId = vh.j1() ?: return
        if (messageId < 0) return
        // Ids only move forward, so id 5 seen after id 7 is skipped.
        if (lastReadId >= messageId) {
            return
        }
        lastReadId = messageId
        // When the holder's N() returns 0, the unread counter is set to zero.
        if (vh.N() == 0) {
            unreadCounter.c().value = 0
        }
        reporter.report(MessageIdHolder(messageId))
    }

    public fun stopTracking() {
        tracking = false
    }

    public fun startTracking() {
        tracking = true
    }

    fun flushLastRead() {
        // -1 means no message has been seen yet, so there is nothing to resend.
        if (lastReadId != -1L) {
            reporter.report(MessageIdHolder(lastReadId))
        }
    }
}
