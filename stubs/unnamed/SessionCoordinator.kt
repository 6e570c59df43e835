// Stand-in for the chat SDK's SessionCoordinator (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SessionCoordinator(private vararg val given: Any?)
