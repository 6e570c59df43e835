// Stand-in for the chat SDK's ApiHttpClient (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ApiHttpClient(private vararg val given: Any?)
