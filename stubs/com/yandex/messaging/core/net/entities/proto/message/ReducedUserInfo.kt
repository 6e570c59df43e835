// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a user's
// id, display name and avatar from a message.
package com.yandex.messaging.core.net.entities.proto.message

data class ReducedUserInfo(val guid: String, val displayName: String, val avatarId: String? = null) {
    val userId get() = guid
}
