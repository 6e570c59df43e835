// Stand-in for the chat SDK's ChatRights (the rest of the maker's library): the user's rights in a
// chat, one bit of ChatInfo.rights each (write, join, reply, send stickers, react, pin messages, moderate, star, create threads, leave, add users, change roles).
package unnamed

class ChatRights(private val rights: Int) {
    fun canWrite() = rights and WRITE != 0

    fun canJoin() = rights and JOIN != 0

    fun canReply() = rights and REPLY != 0

    fun canSendStickers() = rights and STICKERS != 0

    fun canReact() = rights and REACT != 0

    fun canPin(): Boolean = rights and PIN != 0

    fun has(flag: com.yandex.messaging.internal.storage.chats.ChatRightsFlag) = rights and flag.bit != 0

    fun hasRight(flag: com.yandex.messaging.internal.storage.chats.ChatRightsFlag) = has(flag)

    fun isModerator() = rights and MODERATE != 0

    fun canStar() = rights and STAR != 0

    fun canCreateThreads() = rights and CREATE_THREADS != 0

    object Factory {
        fun create(rights: Int) = ChatRights(rights)

        fun from(rights: Int) = ChatRights(rights)

        fun fromFlags(flags: Int) = ChatRights(flags)

        fun fromRights(rights: Int) = ChatRights(rights)
    }
    companion object {
        const val WRITE = 1
        const val JOIN = 1 shl 1
        const val REPLY = 1 shl 2
        const val STICKERS = 1 shl 3
        const val REACT = 1 shl 4
        const val PIN = 1 shl 5
        const val MODERATE = 1 shl 6
        const val STAR = 1 shl 7
        const val CREATE_THREADS = 1 shl 8
        const val LEAVE = 1 shl 9
        const val ADD_USERS = 1 shl 10
        const val CHANGE_ROLE = 1 shl 11

        fun from(rights: Int) = ChatRights(rights)

        fun fromFlags(flags: Int) = ChatRights(flags)
    }
}
