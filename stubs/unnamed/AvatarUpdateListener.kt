// Stand-in for the chat SDK's AvatarUpdateListener (the rest of the maker's library): gets a chat's name and avatar.
package unnamed

import android.graphics.drawable.Drawable

interface AvatarUpdateListener {
    fun onAvatarLoaded(name: String, avatar: Drawable)
}
