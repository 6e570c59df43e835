// Stand-in for the chat SDK's ChatEventsFilter (the rest of the maker's library), made by the SDK's graph.
package unnamed

@Suppress("unused")
class ChatEventsFilter
