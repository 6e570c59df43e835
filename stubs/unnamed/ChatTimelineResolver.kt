// Stand-in for the chat SDK's ChatTimelineResolver (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatTimelineResolver(private vararg val given: Any?)
