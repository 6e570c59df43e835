// Stand-in for the chat SDK's MessageReactionsReporterFactory (the rest of the maker's library): a provider that makes MessageReactionsReporter from what the providers give.
package unnamed

import dagger.internal.Provider

class MessageReactionsReporterFactory private constructor(
    private val a0: Provider<AnalyticsReporter>,
) : Provider<MessageReactionsReporter> {
    override fun get(): MessageReactionsReporter = MessageReactionsReporter(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsReporter>) = MessageReactionsReporterFactory(a0)
    }
}
