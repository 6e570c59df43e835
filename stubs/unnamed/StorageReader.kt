// Stand-in for the chat SDK's StorageReader (the rest of the maker's library): holds what it is built from.
package unnamed

@Suppress("unused", "CanBeParameter")
class StorageReader(vararg val given: Any?)
