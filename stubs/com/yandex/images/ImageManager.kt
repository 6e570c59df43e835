// Stand-in for the maker's image library (com.yandex.images): the image loader that a gallery gets; it keeps its cache provider.
package com.yandex.images

import com.yandex.messaging.base.dependencies.ImageManagerCacheProvider

@Suppress("unused")
open class ImageManager(private val cacheProvider: ImageManagerCacheProvider? = null)
