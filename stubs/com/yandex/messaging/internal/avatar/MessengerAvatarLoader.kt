// Stand-in for the chat SDK's MessengerAvatarLoader and AvatarParams (the rest of the maker's library), a type
// the profile graph holds a provider of: a user's avatar as asked (id, size, name, user); no image server can
// be had, so the avatar is a plain square of the asked size, made here.
package com.yandex.messaging.internal.avatar

import android.graphics.Bitmap
import com.yandex.images.CachedBitmap

class MessengerAvatarLoader {
    suspend fun load(params: AvatarParams): CachedBitmap =
        CachedBitmap(Bitmap.createBitmap(params.size.toInt().coerceAtLeast(1), params.size.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888))
}

data class AvatarParams(val avatarId: String?, val size: Float, val name: String, val userId: String) {
    companion object {
        fun create(avatarId: String?, size: Float, name: String, userId: String) = AvatarParams(avatarId, size, name, userId)
    }
}
