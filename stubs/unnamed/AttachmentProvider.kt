// Stand-in for the chat SDK's AttachmentProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AttachmentProvider(private vararg val given: Any?)
