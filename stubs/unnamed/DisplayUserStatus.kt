// Stand-in for the chat SDK's DisplayUserStatus (the rest of the maker's library): a user's status as shown, with its custom emoji and text if any;
// an online entry holds the status and the online flag it was made from.
package unnamed

import com.yandex.messaging.domain.statuses.UserStatus

class DisplayUserStatus(private val info: StatusInfo? = null) {
    var status: UserStatus? = null
        private set
    internal var onlineStatus: OnlineStatus = OnlineStatus(false, 0)
        private set

    internal constructor(status: UserStatus?, onlineStatus: OnlineStatus) : this() {
        this.status = status
        this.onlineStatus = onlineStatus
    }

    fun statusInfo(): StatusInfo? = info
    val userStatus: UserStatus? get() = status
    fun status(): StatusInfo? = info

    class StatusInfo(private val emoji: Emoji?) {
        fun emoji(): Emoji? = emoji
        fun content(): Emoji? = emoji
    }

    class Emoji(private val text: String) {
        fun text(): String = text
    }

    companion object {
        fun empty() = DisplayUserStatus()
    }
}
