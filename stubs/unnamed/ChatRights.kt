// Stand-in for the chat SDK's ChatRights (the maker's library): a chat's rights bits as given;
// writing is the lowest bit (a guess: the bit values are the SDK's).
package unnamed

class ChatRights(private val flags: Int) {
    fun canWrite() = flags and 1 != 0

    companion object {
        fun fromFlags(flags: Int) = ChatRights(flags)
    }
}
