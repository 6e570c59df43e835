// Stand-in for the chat SDK's SdkEnvironmentFactory (the rest of the maker's library): a provider that reads SdkEnvironment from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class SdkEnvironmentFactory private constructor(private val config: SdkConfig) : Provider<SdkEnvironment> {
    override fun get(): SdkEnvironment = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = SdkEnvironmentFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): SdkEnvironment = SdkEnvironment(config.context)
    }
}
