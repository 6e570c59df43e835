// Stand-in for the chat SDK's ConfigurationFeaturesFactory (the rest of the maker's library): a provider that makes ConfigurationFeatures from what the providers give.
package unnamed

import com.yandex.messaging.sdk.MessagingConfiguration
import dagger.internal.Provider

class ConfigurationFeaturesFactory private constructor(
    private val a0: Provider<MessagingConfiguration>,
) : Provider<ConfigurationFeatures> {
    override fun get(): ConfigurationFeatures = ConfigurationFeatures(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<MessagingConfiguration>) = ConfigurationFeaturesFactory(a0)
    }
}
