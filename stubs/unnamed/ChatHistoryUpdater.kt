// Stand-in for the chat SDK's ChatHistoryUpdater (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatHistoryUpdater(private vararg val given: Any?)
