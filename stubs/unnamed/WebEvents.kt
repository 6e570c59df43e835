// Stand-in for the chat SDK's WebEvents (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class WebEvents(private vararg val given: Any?)
