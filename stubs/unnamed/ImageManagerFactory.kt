// Stand-in for the chat SDK's ImageManagerFactory (the rest of the maker's library): a provider that makes ImageManager from what the providers give
// (the SDK's cache provider; the profile's image manager, given its context, scope, URI handlers, fetcher, cache config and id, keeps none).
package unnamed

import com.yandex.images.ImageManager
import com.yandex.messaging.base.dependencies.ImageManagerCacheProvider
import dagger.internal.Provider

class ImageManagerFactory private constructor(
    private val a0: Provider<ImageManagerCacheProvider>,
) : Provider<ImageManager> {
    override fun get(): ImageManager = ImageManager(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ImageManagerCacheProvider>) = ImageManagerFactory(a0)

        @JvmStatic
        fun create(context: Provider<*>?, profileScope: Provider<*>?, mediaUriResolver: Provider<*>?, uriHandler: Provider<*>?, networkFetcher: Provider<*>?, cacheConfig: Provider<*>?, profileId: Provider<*>?): Provider<ImageManager> =
            Provider { ImageManager() }
    }
}
