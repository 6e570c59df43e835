// Stand-in for the chat SDK's AuthHelper (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AuthHelper(private vararg val given: Any?)
