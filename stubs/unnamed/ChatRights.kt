// Stand-in for the chat SDK's ChatRights (the rest of the maker's library): what a chat's rights bits allow
// (bit 0: write, bit 1: pin messages, the order of this stand-in).
package unnamed

class ChatRights private constructor(private val rights: Int) {
    fun canWrite(): Boolean = rights and WRITE != 0

    fun canPin(): Boolean = rights and PIN != 0

    object Factory {
        fun create(rights: Int) = ChatRights(rights)
    }

    companion object {
        const val WRITE = 1
        const val PIN = 2
    }
}
