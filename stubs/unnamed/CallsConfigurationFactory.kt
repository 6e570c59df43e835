// Stand-in for the chat SDK's CallsConfigurationFactory (the rest of the maker's library): a provider that reads CallsConfiguration from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class CallsConfigurationFactory private constructor(private val config: SdkConfig) : Provider<CallsConfiguration> {
    override fun get(): CallsConfiguration = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = CallsConfigurationFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): CallsConfiguration = CallsConfiguration(config)
    }
}
