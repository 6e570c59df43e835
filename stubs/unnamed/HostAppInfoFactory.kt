// Stand-in for the chat SDK's HostAppInfoFactory (the rest of the maker's library): a provider that reads HostAppInfo from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class HostAppInfoFactory private constructor(private val config: SdkConfig) : Provider<HostAppInfo> {
    override fun get(): HostAppInfo = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = HostAppInfoFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): HostAppInfo = config.hostAppInfo
    }
}
