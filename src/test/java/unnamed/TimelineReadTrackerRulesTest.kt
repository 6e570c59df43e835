/*
 * Checks which message ids TimelineReadTracker hands to TimelineActions as read markers, and how
 * it changes the unread counter, which starts at 4. Rows built from a View, an optional id and an
 * unread count are fed to the tracker one by one. Markers appear only between startTracking and
 * stopTracking, and flushLastRead outside that window sends the last id already marked, if any.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.internal.view.timeline.TimelineActions
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable
import com.yandex.messaging.internal.view.timeline.e
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineReadTrackerRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val actions = TimelineActions()
    private val unread = TimelineUnreadCountObservable(4)
    private val tracker = TimelineReadTracker(RecyclerView(activity), actions, Clock(), unread)

    private fun row(id: Long?, unreadAfter: Int = 1) = e(View(activity), id, unreadAfter).itemView

    @Test
    fun onlyNewerMessagesSeenWhileTrackingAreReportedRead() {
        tracker.a(row(3))
        tracker.flushLastRead()
        assertEquals(emptyList<Long>(), actions.readMarkers)

        tracker.startTracking()
        tracker.a(row(5))
        tracker.a(row(7))
        tracker.a(row(5))
        tracker.a(row(null))
        tracker.a(row(-2))
        tracker.a(View(activity))
        // Only ids higher than any before are marked: the repeated 5, the null id, the negative id
        // and a plain View add nothing.
        assertEquals(listOf(5L, 7L), actions.readMarkers)
        // Rows with an unread count of 1 leave the counter at 4.
        assertEquals(4, unread.c().value)

        tracker.a(row(9, unreadAfter = 0))
        // A row with 0 unread after it sets the counter to 0.
        assertEquals(0, unread.c().value)
        tracker.stopTracking()
        tracker.a(row(11))
        tracker.flushLastRead()
        // The row after stopTracking is not marked; the flush sends the last marked id, 9, a
        // second time.
        assertEquals(listOf(5L, 7L, 9L, 9L), actions.readMarkers)
    }
}
