// Stand-in for the chat SDK's DraftProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class DraftProvider(private vararg val given: Any?)
