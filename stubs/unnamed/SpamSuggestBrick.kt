// Stand-in for the chat SDK's SpamSuggestBrick (the rest of the maker's library): the spam offer bar, a plain view whose close action runs the listener it is given.
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class SpamSuggestBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)

    private var closeListener: (() -> Unit)? = null

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun close() = closeListener?.invoke()
}
