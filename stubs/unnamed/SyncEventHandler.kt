// Stand-in for the chat SDK's SyncEventHandler (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SyncEventHandler(private vararg val given: Any?)
