// Stand-in for the chat SDK's ApiHostProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ApiHostProvider(private vararg val given: Any?)
