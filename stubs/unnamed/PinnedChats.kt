// Stand-in for the chat SDK's PinnedChats (the rest of the maker's library): the ids of the pinned chats, in order,
// and how many may be pinned (as the server gives it; no limit unless given).
package unnamed

data class PinnedChats(private val chatIds: List<String>, private val limit: Int = Int.MAX_VALUE) {
    fun pinnedChatIds(): List<String> = chatIds

    fun canPinMore() = chatIds.size < limit
}
