// Stand-in for the chat SDK's GroupAvatarProvider (the rest of the maker's library): a group's avatar of the given
// size (a blank square; the maker draws the name's initials), kept per name.
package com.yandex.messaging.internal.avatar

import android.graphics.Bitmap

class GroupAvatarProvider {
    private val avatars = mutableMapOf<String, Bitmap>()

    fun getAvatar(sizePx: Number, name: String): Bitmap =
        avatars.getOrPut(name) { Bitmap.createBitmap(maxOf(1, sizePx.toInt()), maxOf(1, sizePx.toInt()), Bitmap.Config.ARGB_8888) }
}
