// Stand-in for the chat SDK's OutgoingMessageController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class OutgoingMessageController(private vararg val given: Any?)
