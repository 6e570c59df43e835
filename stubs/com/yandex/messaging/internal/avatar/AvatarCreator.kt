// Stand-in for the chat SDK's AvatarCreator (the rest of the maker's library): an avatar drawn from a key and its
// labels; the avatar renderer is not rebuilt, so it is one solid shape with the labels kept.
package com.yandex.messaging.internal.avatar

import android.graphics.drawable.ColorDrawable
import unnamed.AvatarLabels

class AvatarCreator {
    class Avatar(val key: String, val labels: AvatarLabels) : ColorDrawable(0xFF808080.toInt())

    fun createAvatar(key: String, labels: AvatarLabels) = Avatar(key, labels)
}
