// Stand-in for the chat SDK's AccountRepository (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AccountRepository(private vararg val given: Any?)
