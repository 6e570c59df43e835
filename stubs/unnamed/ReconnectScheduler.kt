// Stand-in for the chat SDK's ReconnectScheduler (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ReconnectScheduler(private vararg val given: Any?)
