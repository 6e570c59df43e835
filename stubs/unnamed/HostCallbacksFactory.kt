// Stand-in for the chat SDK's HostCallbacksFactory (the rest of the maker's library): a provider that reads HostCallbacks from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class HostCallbacksFactory private constructor(private val config: SdkConfig) : Provider<HostCallbacks> {
    override fun get(): HostCallbacks = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = HostCallbacksFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): HostCallbacks = HostCallbacks(config)
    }
}
