// Stand-in for the chat SDK's ChatListRepository (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatListRepository(private vararg val given: Any?)
