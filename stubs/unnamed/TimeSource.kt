// Stand-in for the chat SDK's TimeSource (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class TimeSource(private vararg val given: Any?)
