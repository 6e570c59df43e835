// Stand-in for the chat SDK's JoinSuggestBrick (the rest of the maker's library): the offer to join the chat, a plain view here.
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class JoinSuggestBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
