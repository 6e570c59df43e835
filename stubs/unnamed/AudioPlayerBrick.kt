// Stand-in for the chat SDK's AudioPlayerBrick (the rest of the maker's library): the chat's audio player bar, a plain view here.
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class AudioPlayerBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
