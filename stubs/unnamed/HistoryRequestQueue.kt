// Stand-in for the chat SDK's HistoryRequestQueue (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class HistoryRequestQueue(private vararg val given: Any?)
