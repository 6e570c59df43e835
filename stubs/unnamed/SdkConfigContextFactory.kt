// Stand-in for the chat SDK's SdkConfigContextFactory (the rest of the maker's library): a provider that reads Context from the host's SdkConfig.
package unnamed

import android.content.Context
import dagger.internal.Provider

class SdkConfigContextFactory private constructor(private val config: SdkConfig) : Provider<Context> {
    override fun get(): Context = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = SdkConfigContextFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): Context = config.context
    }
}
