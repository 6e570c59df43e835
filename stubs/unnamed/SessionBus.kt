// Stand-in for the chat SDK's SessionBus (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SessionBus(private vararg val given: Any?)
