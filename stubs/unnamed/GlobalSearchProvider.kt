// Stand-in for the chat SDK's GlobalSearchProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class GlobalSearchProvider(private vararg val given: Any?)
