// Stand-in for the chat SDK's StartupTimingsReporterFactory (the rest of the maker's library): a provider that makes StartupTimingsReporter from what the providers give.
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.yandex.messaging.analytics.startup.StartupTimingsReporter
import dagger.internal.Provider

class StartupTimingsReporterFactory private constructor(
    private val a0: Provider<AppCompatActivity>,
    private val a1: Provider<AnalyticsImpl>,
    private val a2: Provider<AppStartTracker>,
) : Provider<StartupTimingsReporter> {
    override fun get(): StartupTimingsReporter = StartupTimingsReporter(a0.get(), a1.get(), a2.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AppCompatActivity>, a1: Provider<AnalyticsImpl>, a2: Provider<AppStartTracker>) = StartupTimingsReporterFactory(a0, a1, a2)
    }
}
