// Stand-in for the chat SDK's HostUrlConfigFactory (the rest of the maker's library): a provider that reads HostUrlConfig from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class HostUrlConfigFactory private constructor(private val config: SdkConfig) : Provider<HostUrlConfig> {
    override fun get(): HostUrlConfig = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = HostUrlConfigFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): HostUrlConfig = HostUrlConfig(config)
    }
}
