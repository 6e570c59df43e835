// Stand-in for the chat SDK's DisplayUserStatus (the rest of the maker's library): a user's status as shown, with its custom emoji and text if any.
package unnamed

class DisplayUserStatus(private val info: StatusInfo? = null) {
    fun statusInfo(): StatusInfo? = info

    class StatusInfo(private val emoji: Emoji?) {
        fun emoji(): Emoji? = emoji
    }

    class Emoji(private val text: String) {
        fun text(): String = text
    }

    companion object {
        fun empty() = DisplayUserStatus()
    }
}
