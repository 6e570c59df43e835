// Stand-in for the chat SDK's DraftUploader (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class DraftUploader(private vararg val given: Any?)
