// Stand-in for the chat SDK's AuthApi (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AuthApi(private vararg val given: Any?)
