// Stand-in for the chat SDK's CallsListenerFactory (the rest of the maker's library): a provider that reads CallsListener from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class CallsListenerFactory private constructor(private val config: SdkConfig) : Provider<CallsListener> {
    override fun get(): CallsListener = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = CallsListenerFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): CallsListener = CallsListener(config)
    }
}
