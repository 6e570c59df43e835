// Stand-in for the chat SDK's AvatarRequests (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AvatarRequests(private vararg val given: Any?)
