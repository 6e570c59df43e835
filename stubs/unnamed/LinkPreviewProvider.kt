// Stand-in for the chat SDK's LinkPreviewProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class LinkPreviewProvider(private vararg val given: Any?)
