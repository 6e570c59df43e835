// Stand-in for the chat SDK's Router (the rest of the maker's library): moves between the SDK's screens.
package unnamed

interface Router {
    fun goBack()

    fun openChat(arguments: ChatArguments)

    fun openChatInfo(arguments: ChatInfoArguments)

    fun openChatList(arguments: ChatListArguments)

    fun close()
}
