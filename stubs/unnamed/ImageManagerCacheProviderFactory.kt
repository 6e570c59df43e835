// Stand-in for the chat SDK's ImageManagerCacheProviderFactory (the rest of the maker's library): a provider that reads ImageManagerCacheProvider from the host's SdkConfig.
package unnamed

import com.yandex.messaging.base.dependencies.ImageManagerCacheProvider
import dagger.internal.Provider

class ImageManagerCacheProviderFactory private constructor(private val config: SdkConfig) : Provider<ImageManagerCacheProvider> {
    override fun get(): ImageManagerCacheProvider = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = ImageManagerCacheProviderFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): ImageManagerCacheProvider = ImageManagerCacheProvider(config)
    }
}
