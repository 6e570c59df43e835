// Stand-in for the chat SDK's PashalkaController (the rest of the maker's library): an easter egg on a user's
// avatar; it keeps which avatar is bound to which user and nickname.
package com.yandex.messaging.ui.threadlist

import com.yandex.messaging.internal.avatar.AvatarImageView

class PashalkaController {
    val bound = mutableMapOf<AvatarImageView, Pair<String, String?>>()

    /** The signed-in user's own avatar. */
    fun bindAvatar(avatar: AvatarImageView) = bindAvatar(avatar, "", null)

    fun bindAvatar(avatar: AvatarImageView, userId: String, nickname: String?) {
        bound[avatar] = userId to nickname
    }
}
