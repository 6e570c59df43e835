// Stand-in for the chat SDK's ToolbarContent (the rest of the maker's library): what a toolbar shows of a chat, which
// the chat's display data is handed to.
package unnamed

import android.graphics.drawable.Drawable
import android.view.View

interface ToolbarContent {
    fun getContentView(): View

    fun setUserInfo(name: String, avatarDrawable: Drawable)
}
