// Stand-in for the chat SDK's RecommendedChatsHolder (the rest of the maker's library): the request id of the
// recommended chats last loaded, as the chats holder RecommendedChatsController writes keeps it.
package unnamed

class RecommendedChatsHolder(private val chatsHolder: ChatsHolder) {
    fun requestId(): String? = chatsHolder.getReqId()
}
