// Stand-in for the chat SDK's FilesUploadQueue (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class FilesUploadQueue(private vararg val given: Any?)
