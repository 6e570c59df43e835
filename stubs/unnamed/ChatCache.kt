// Stand-in for the chat SDK's ChatCache (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatCache(private vararg val given: Any?)
