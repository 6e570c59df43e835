// Stand-in for the chat SDK's ChatInfoCache (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatInfoCache(private vararg val given: Any?)
