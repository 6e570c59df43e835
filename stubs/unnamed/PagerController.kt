// Stand-in for the chat SDK's PagerController (the rest of the maker's library): the emoji and sticker pages; it keeps the emoji panel's view and the sticker page's (null: no sticker page).
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

@Suppress("unused")
class PagerController(
    private val activity: Activity,
    private val preferences: SharedPreferences,
    private val pager: ViewPager?,
    private val tabs: TabLayout?,
    private val typefaceProvider: TypefaceProvider,
) {
    var emojiPanelView: View? = null
        private set

    fun setEmojiPanelView(view: View) {
        emojiPanelView = view
    }

    var stickersPageView: View? = null
        private set

    fun setStickersPage(view: View?) {
        stickersPageView = view
    }
}
