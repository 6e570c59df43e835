// Stand-in for the chat SDK's AnalyticsReporterFactory (the rest of the maker's library): a provider that makes AnalyticsReporter from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class AnalyticsReporterFactory private constructor(
    private val a0: Provider<Context>,
    private val a1: Provider<HostAnalytics>,
) : Provider<AnalyticsReporter> {
    override fun get(): AnalyticsReporter = AnalyticsReporter(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>, a1: Provider<HostAnalytics>) = AnalyticsReporterFactory(a0, a1)
    }
}
