// Stand-in for the chat SDK's TimelineDecorator (the maker's library): a row's decoration anchor,
// the message it is bound to and whether it is on (nothing is drawn).
package unnamed

import android.content.Context
import android.view.View
import com.yandex.messaging.internal.view.timeline.TimelineViewHolder

class TimelineDecorator(context: Context, decorationProvider: Any?, isVisibleToUser: Boolean) {
    var anchor: View? = null
        private set
    var enabled = true
        private set

    fun attachAnchor(view: View) {
        anchor = view
    }

    fun bind(data: MessageCursor, state: TimelineViewHolder.MessageState) {}

    fun disable() {
        enabled = false
    }
}
