// Stand-in for the chat SDK's MessagingConfigurationFactory (the rest of the maker's library): a provider that reads MessagingConfiguration from the host's SdkConfig.
package unnamed

import com.yandex.messaging.sdk.MessagingConfiguration
import dagger.internal.Provider

class MessagingConfigurationFactory private constructor(private val config: SdkConfig) : Provider<MessagingConfiguration> {
    override fun get(): MessagingConfiguration = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = MessagingConfigurationFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): MessagingConfiguration = config.configuration
    }
}
