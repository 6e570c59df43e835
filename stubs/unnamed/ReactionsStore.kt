// Stand-in for the chat SDK's ReactionsStore (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ReactionsStore(private vararg val given: Any?)
