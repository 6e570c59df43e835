/*
 * Online flag plus last-seen time. toStatusEntry wraps this object and passes
 * UserStatusRepository.getDefaultStatus() only when online, otherwise null.
 */
package unnamed

import com.yandex.messaging.domain.statuses.UserStatusRepository

internal data class OnlineStatus(
    val isOnline: Boolean,
    val lastSeenMs: Long
) {
    fun toStatusEntry() = DisplayUserStatus(
        if (isOnline) UserStatusRepository.getDefaultStatus() else null,
        this
    )

    /** The status entry, as the carousel reads an online status. */
    val status get() = toStatusEntry()
    val displayStatus get() = toStatusEntry()
}
