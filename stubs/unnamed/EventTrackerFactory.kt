// Stand-in for the chat SDK's EventTrackerFactory (the rest of the maker's library): a provider that makes EventTracker from what the providers give.
package unnamed

import dagger.internal.Provider

class EventTrackerFactory private constructor(
    private val a0: Provider<AnalyticsImpl>,
) : Provider<EventTracker> {
    override fun get(): EventTracker = EventTracker(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsImpl>) = EventTrackerFactory(a0)
    }
}
