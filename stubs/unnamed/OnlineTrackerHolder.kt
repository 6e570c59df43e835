// Stand-in for the chat SDK's OnlineTrackerHolder (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class OnlineTrackerHolder(private vararg val given: Any?)
