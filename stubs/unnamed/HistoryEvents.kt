// Stand-in for the chat SDK's HistoryEvents (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class HistoryEvents(private vararg val given: Any?)
