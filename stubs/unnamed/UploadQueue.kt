// Stand-in for the chat SDK's UploadQueue (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class UploadQueue(private vararg val given: Any?)
