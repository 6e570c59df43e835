// Stand-in for the chat SDK's status proto entities (the rest of the maker's library): a user's status as the
// backend carries it (availability and notification mode as numbers, duration, custom emoji and text).
package com.yandex.messaging.core.net.entities.proto.message

data class CustomStatusMessage(@JvmField val emoji: String, @JvmField val text: String)

class UserStatusMessage(
    @JvmField val availability: Int,
    @JvmField val notificationMode: Int,
    duration: Int,
    @JvmField val customStatus: CustomStatusMessage?,
) {
    @JvmField val duration: Long = duration.toLong()

    override fun toString() = "UserStatusMessage($availability, $notificationMode, $duration, $customStatus)"
}
