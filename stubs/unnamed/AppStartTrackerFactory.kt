// Stand-in for the chat SDK's AppStartTrackerFactory (the rest of the maker's library): a provider that makes AppStartTracker from what the providers give.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Provider

class AppStartTrackerFactory private constructor(
    private val a0: Provider<Context>,
    private val a1: Provider<SharedPreferences>,
    private val a2: Provider<AnalyticsImpl>,
) : Provider<AppStartTracker> {
    override fun get(): AppStartTracker = AppStartTracker(a0.get(), a1.get(), a2.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>, a1: Provider<SharedPreferences>, a2: Provider<AnalyticsImpl>) = AppStartTrackerFactory(a0, a1, a2)
    }
}
