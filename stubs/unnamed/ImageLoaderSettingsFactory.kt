// Stand-in for the chat SDK's ImageLoaderSettingsFactory (the rest of the maker's library): a provider that reads ImageLoaderSettings from the host's SdkConfig.
package unnamed

import dagger.internal.Provider

class ImageLoaderSettingsFactory private constructor(private val config: SdkConfig) : Provider<ImageLoaderSettings> {
    override fun get(): ImageLoaderSettings = provide(config)

    companion object {
        @JvmStatic
        fun create(config: SdkConfig) = ImageLoaderSettingsFactory(config)

        @JvmStatic
        fun provide(config: SdkConfig): ImageLoaderSettings = ImageLoaderSettings(config)
    }
}
