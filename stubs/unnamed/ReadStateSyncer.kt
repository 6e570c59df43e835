// Stand-in for the chat SDK's ReadStateSyncer (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ReadStateSyncer(private vararg val given: Any?)
