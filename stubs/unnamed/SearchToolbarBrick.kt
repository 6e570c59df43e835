// Stand-in for the chat SDK's SearchToolbarBrick (the rest of the maker's library): the search-in-chat bar, a plain view here.
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class SearchToolbarBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
