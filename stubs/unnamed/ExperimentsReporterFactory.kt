// Stand-in for the chat SDK's ExperimentsReporterFactory (the rest of the maker's library): a provider that makes ExperimentsReporter from what the providers give.
package unnamed

import com.yandex.messaging.analytics.ExperimentsReporter
import com.yandex.messaging.experiments.ExperimentsWhiteList
import dagger.internal.Provider

class ExperimentsReporterFactory private constructor(
    private val a0: Provider<AnalyticsImpl>,
    private val a1: Provider<ExperimentsWhiteList>,
) : Provider<ExperimentsReporter> {
    override fun get(): ExperimentsReporter = ExperimentsReporter(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsImpl>, a1: Provider<ExperimentsWhiteList>) = ExperimentsReporterFactory(a0, a1)
    }
}
