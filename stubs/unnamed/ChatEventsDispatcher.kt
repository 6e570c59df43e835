// Stand-in for the chat SDK's ChatEventsDispatcher (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ChatEventsDispatcher(
    private val chatEventsSource: ChatEventsSource,
    private val chatEventsFilter: ChatEventsFilter,
)
