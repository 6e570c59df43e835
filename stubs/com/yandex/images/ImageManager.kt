// Stand-in for the image loading library's ImageManager (a product library no registry serves); it keeps its cache provider.
package com.yandex.images

import com.yandex.messaging.base.dependencies.ImageManagerCacheProvider

@Suppress("unused")
class ImageManager(private val cacheProvider: ImageManagerCacheProvider)
