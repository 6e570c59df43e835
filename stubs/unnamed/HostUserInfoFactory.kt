// Stand-in for the chat SDK's HostUserInfoFactory (the rest of the maker's library): a provider that reads HostUserInfo from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class HostUserInfoFactory private constructor(private val config: SdkConfig) : Provider<HostUserInfo> {
    override fun get(): HostUserInfo = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = HostUserInfoFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): HostUserInfo = HostUserInfo(config)
    }
}
