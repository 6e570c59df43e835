// Stand-in for the chat SDK's AuthorizedUserProviders (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AuthorizedUserProviders(private vararg val given: Any?)
