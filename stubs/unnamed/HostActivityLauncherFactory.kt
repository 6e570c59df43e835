// Stand-in for the chat SDK's HostActivityLauncherFactory (the rest of the maker's library): a provider that reads HostActivityLauncher from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class HostActivityLauncherFactory private constructor(private val config: SdkConfig) : Provider<HostActivityLauncher> {
    override fun get(): HostActivityLauncher = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = HostActivityLauncherFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): HostActivityLauncher = HostActivityLauncher(config)
    }
}
