// Stand-in for the chat SDK's PerformanceReporterFactory (the rest of the maker's library): a provider that makes PerformanceReporter from what the providers give.
package unnamed

import dagger.internal.Provider

class PerformanceReporterFactory private constructor(
    private val a0: Provider<AnalyticsImpl>,
) : Provider<PerformanceReporter> {
    override fun get(): PerformanceReporter = PerformanceReporter(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsImpl>) = PerformanceReporterFactory(a0)
    }
}
