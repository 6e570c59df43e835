// Stand-in for the chat SDK's IdentityProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class IdentityProvider(private vararg val given: Any?)
