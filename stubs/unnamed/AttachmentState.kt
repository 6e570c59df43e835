// Stand-in for the chat SDK's AttachmentState (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AttachmentState(private vararg val given: Any?)
