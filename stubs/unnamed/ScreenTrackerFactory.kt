// Stand-in for the chat SDK's ScreenTrackerFactory (the rest of the maker's library): a provider that makes ScreenTracker from what the providers give.
package unnamed

import dagger.internal.Provider

class ScreenTrackerFactory private constructor(
    private val a0: Provider<AnalyticsImpl>,
) : Provider<ScreenTracker> {
    override fun get(): ScreenTracker = ScreenTracker(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsImpl>) = ScreenTrackerFactory(a0)
    }
}
