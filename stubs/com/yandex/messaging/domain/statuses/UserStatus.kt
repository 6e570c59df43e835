// Stand-in for the chat SDK's UserStatus (the rest of the maker's library): a user's status: the
// availability, whether notifications are muted, for how long and since when, and the custom
// emoji and text. The status screens make it from the custom text first and read it as
// status/custom/muteNotifications; the repository makes it from a stored row.
package com.yandex.messaging.domain.statuses

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import unnamed.StatusText
import unnamed.UserStatusEntity

data class UserStatus(
    val timestamp: Long = 0,
    val availability: StatusAvailability = StatusAvailability.Default,
    val isMuted: Boolean = false,
    val duration: Duration = Duration.INFINITE,
    val customStatus: StatusText? = null,
) {
    constructor(
        status: StatusText?,
        availability: StatusAvailability,
        isMuteNotifications: Boolean,
        duration: Duration = Duration.INFINITE,
        timestamp: Long = 0,
    ) : this(timestamp, availability, isMuteNotifications, duration, status)

    val custom: StatusText? get() = customStatus
    val emoji: Emoji? get() = customStatus?.let { Emoji(it.emoji) }

    data class Emoji(val value: String) {
        val text: String get() = value
    }

    /** The custom status's text, as the profile header reads it. */
    val name: StatusText? get() = customStatus
    val status: StatusAvailability get() = availability
    val muteNotifications: Boolean get() = isMuted

    /** The status picker's reading: the custom text as the status id, none for a preset. */
    val statusId: unnamed.StringId? get() = customStatus?.let { unnamed.StringId(it.text) }
    val timestampMs: Long get() = timestamp
    val commonStatusFound: Boolean get() = customStatus == null

    /** A status that turns the user's notifications off. */
    val isDisabled: Boolean get() = isMuted

    companion object {
        fun fromEntity(guid: String, entity: UserStatusEntity) = UserStatus(
            entity.timestamp,
            StatusAvailability.fromProto(entity.availability),
            entity.isMuted == 1,
            entity.duration.seconds,
            entity.customStatusText?.let { StatusText(entity.customStatusEmoji.orEmpty(), it) },
        )
    }
}
