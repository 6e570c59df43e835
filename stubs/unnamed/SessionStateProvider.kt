// Stand-in for the chat SDK's SessionStateProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SessionStateProvider(private vararg val given: Any?)
