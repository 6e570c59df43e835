// Stand-in for the chat SDK's AuthRepository (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AuthRepository(private vararg val given: Any?)
