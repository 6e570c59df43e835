// Stand-in for the chat SDK's AccountSourceFactory (the rest of the maker's library): a provider that reads AccountSource from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class AccountSourceFactory private constructor(private val config: SdkConfig) : Provider<AccountSource> {
    override fun get(): AccountSource = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = AccountSourceFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): AccountSource = AccountSource(config.tokenSource)
    }
}
