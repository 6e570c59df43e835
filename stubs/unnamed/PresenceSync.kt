// Stand-in for the chat SDK's PresenceSync (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PresenceSync(private vararg val given: Any?)
