// Stand-in for the chat SDK's UnreadChatsProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class UnreadChatsProvider(private vararg val given: Any?)
