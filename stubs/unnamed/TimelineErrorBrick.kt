// Stand-in for the chat SDK's TimelineErrorBrick (the rest of the maker's library): shows the timeline's error screen.
package unnamed

import android.view.View
import com.yandex.bricks.Brick
import com.yandex.messaging.ui.timeline.TimelineErrorUi

class TimelineErrorBrick(private val ui: TimelineErrorUi) : Brick() {
    override fun getView(): View = ui.root
}
