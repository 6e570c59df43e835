// Stand-in for the chat SDK's AnalyticsImplFactory (the rest of the maker's library): a provider that makes AnalyticsImpl from what the providers give.
package unnamed

import dagger.internal.Provider

class AnalyticsImplFactory private constructor(
    private val a0: Provider<AnalyticsReporter>,
) : Provider<AnalyticsImpl> {
    override fun get(): AnalyticsImpl = AnalyticsImpl(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsReporter>) = AnalyticsImplFactory(a0)
    }
}
