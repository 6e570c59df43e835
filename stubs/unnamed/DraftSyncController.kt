// Stand-in for the chat SDK's DraftSyncController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class DraftSyncController(private vararg val given: Any?)
