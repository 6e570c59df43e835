// Stand-in for the chat SDK's SharedStateProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SharedStateProvider(private vararg val given: Any?)
