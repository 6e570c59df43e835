// Stand-in for the chat SDK's CallSmallIndicationBrick (the rest of the maker's library): the ongoing call's small bar, a plain view here (calls are off).
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class CallSmallIndicationBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
