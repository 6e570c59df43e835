// Stand-in for the chat SDK's OutgoingMessagesStore (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class OutgoingMessagesStore(private vararg val given: Any?)
