// Stand-in for the chat SDK's BackoffProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class BackoffProvider(private vararg val given: Any?)
