// Stand-in for the chat SDK's YaDiskUploadReporter (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class YaDiskUploadReporter(private vararg val given: Any?)
