// Stand-in for the chat SDK's EventReporterFactory (the rest of the maker's library): a provider that makes EventReporter from what the providers give.
package unnamed

import dagger.internal.Provider

class EventReporterFactory private constructor(
    private val a0: Provider<EventTracker>,
    private val a1: Provider<AnalyticsImpl>,
) : Provider<EventReporter> {
    override fun get(): EventReporter = EventReporter(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<EventTracker>, a1: Provider<AnalyticsImpl>) = EventReporterFactory(a0, a1)
    }
}
