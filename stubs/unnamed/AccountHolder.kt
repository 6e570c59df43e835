// Stand-in for the chat SDK's AccountHolder (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AccountHolder(private vararg val given: Any?)
