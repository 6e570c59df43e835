// Stand-in for the chat SDK's AuthTokenProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AuthTokenProvider(private vararg val given: Any?)
