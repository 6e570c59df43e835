// Stand-in for the chat SDK's PresenceObserver (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PresenceObserver(private vararg val given: Any?)
