// Stand-in for the chat SDK's HostAnalyticsFactory (the rest of the maker's library): a provider that reads HostAnalytics from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class HostAnalyticsFactory private constructor(private val config: SdkConfig) : Provider<HostAnalytics> {
    override fun get(): HostAnalytics = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = HostAnalyticsFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): HostAnalytics = HostAnalytics(config.logger)
    }
}
