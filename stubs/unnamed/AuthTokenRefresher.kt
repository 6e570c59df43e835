// Stand-in for the chat SDK's AuthTokenRefresher (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AuthTokenRefresher(private vararg val given: Any?)
