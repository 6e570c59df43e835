// Stand-in for the chat SDK's CloudMessageProcessorFactory (the rest of the maker's library): a provider that makes CloudMessageProcessor from what the providers give.
package unnamed

import dagger.internal.Provider

class CloudMessageProcessorFactory private constructor(
    private val a0: Provider<AnalyticsImpl>,
    private val a1: Provider<SdkPreferences>,
    private val a2: Provider<SdkEnvironment>,
    private val a3: Provider<EventTracker>,
) : Provider<CloudMessageProcessor> {
    override fun get(): CloudMessageProcessor = CloudMessageProcessor(a0.get(), a1.get(), a2.get(), a3.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsImpl>, a1: Provider<SdkPreferences>, a2: Provider<SdkEnvironment>, a3: Provider<EventTracker>) = CloudMessageProcessorFactory(a0, a1, a2, a3)
    }
}
