// Stand-in for the chat SDK's YaDiskUploadRequest (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class YaDiskUploadRequest(private vararg val given: Any?)
