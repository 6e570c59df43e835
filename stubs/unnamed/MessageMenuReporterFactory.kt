// Stand-in for the chat SDK's MessageMenuReporterFactory (the rest of the maker's library): a provider that makes the
// built MessageMenuReporter from what the provider gives.
package unnamed

import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter
import dagger.internal.Provider

object MessageMenuReporterFactory {
    @JvmStatic fun create(analytics: Provider<AnalyticsReporter>) = Provider { MessageMenuReporter(analytics.get()) }
}
