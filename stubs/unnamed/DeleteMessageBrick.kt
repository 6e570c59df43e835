// Stand-in for the chat SDK's DeleteMessageBrick (the rest of the maker's library): the bar for deleting selected messages, a plain view here.
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class DeleteMessageBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
