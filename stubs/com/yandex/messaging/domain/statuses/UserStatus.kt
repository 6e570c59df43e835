// Stand-in for the chat SDK's UserStatus (the rest of the maker's library): a user's status: the
// custom text (made as status), the availability and whether notifications are muted, for how long
// and since when.
package com.yandex.messaging.domain.statuses

import kotlin.time.Duration
import unnamed.StatusText

class UserStatus(
    status: StatusText?,
    availability: StatusAvailability,
    isMuteNotifications: Boolean,
    val duration: Duration = Duration.INFINITE,
    val timestamp: Long = 0,
) {
    val custom: StatusText? = status
    val status: StatusAvailability = availability
    val muteNotifications: Boolean = isMuteNotifications
}
