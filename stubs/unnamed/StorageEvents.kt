// Stand-in for the chat SDK's StorageEvents (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class StorageEvents(private vararg val given: Any?)
