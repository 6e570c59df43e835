// Stand-in for the chat SDK's DraftSource (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class DraftSource(private vararg val given: Any?)
