// Stand-in for the chat SDK's AuthStateHolder (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AuthStateHolder(private vararg val given: Any?)
