// Stand-in for the chat SDK's PresenceProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PresenceProvider(private vararg val given: Any?)
