// Stand-in for the chat SDK's HostUrlHandlerFactory (the rest of the maker's library): a provider that reads HostUrlHandler from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class HostUrlHandlerFactory private constructor(private val config: SdkConfig) : Provider<HostUrlHandler> {
    override fun get(): HostUrlHandler = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = HostUrlHandlerFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): HostUrlHandler = HostUrlHandler(config)
    }
}
