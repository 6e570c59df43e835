// Stand-in for the chat SDK's ChatsProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatsProvider(private vararg val given: Any?)
