// Stand-in for the chat SDK's UploadBuffer (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class UploadBuffer(private vararg val given: Any?)
