// Stand-in for the chat SDK's EventReporter (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class EventReporter(
    private val eventTracker: EventTracker,
    private val analyticsImpl: AnalyticsImpl,
)
