// Stand-in for the chat SDK's SocketStateStore (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SocketStateStore(private vararg val given: Any?)
