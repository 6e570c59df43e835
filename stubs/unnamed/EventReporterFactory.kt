// Stand-in for the chat SDK's EventReporterFactory (the rest of the maker's library): a provider of an EventReporter that sends through the analytics it is given.
package unnamed

import dagger.internal.Provider

class EventReporterFactory private constructor(
    private val a0: Provider<EventTracker>,
    private val a1: Provider<AnalyticsImpl>,
) : Provider<EventReporter> {
    override fun get(): EventReporter = object : EventReporter {
        override fun sendEvent(event: Pair<String, Map<String, Any?>?>) = a1.get().reportEvent(event.first, event.second.orEmpty())
    }

    companion object {
        @JvmStatic
        fun create(a0: Provider<EventTracker>, a1: Provider<AnalyticsImpl>) = EventReporterFactory(a0, a1)
    }
}
