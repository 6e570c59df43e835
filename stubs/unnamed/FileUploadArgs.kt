// Stand-in for the chat SDK's FileUploadArgs (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class FileUploadArgs(private vararg val given: Any?)
