// Stand-in for the chat SDK's SdkFeatureSettingsFactory (the rest of the maker's library): a provider that makes SdkFeatureSettings from what the providers give.
package unnamed

import dagger.internal.Provider

class SdkFeatureSettingsFactory private constructor(
    private val a0: Provider<SdkEnvironment>,
    private val a1: Provider<AnalyticsImpl>,
) : Provider<SdkFeatureSettings> {
    override fun get(): SdkFeatureSettings = SdkFeatureSettings(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<SdkEnvironment>, a1: Provider<AnalyticsImpl>) = SdkFeatureSettingsFactory(a0, a1)
    }
}
