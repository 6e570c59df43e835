// Stand-in for the maker's image library (com.yandex.images): the image loader that a gallery gets; it keeps its cache provider.
package com.yandex.images

import com.yandex.messaging.base.dependencies.ImageManagerCacheProvider

@Suppress("unused")
open class ImageManager(private val cacheProvider: ImageManagerCacheProvider? = null) {
    /** An image request: its size and fit as asked; no image is fetched here (no image server). */
    class ImageCreator(val uri: String) {
        var height = 0
        var width = 0
        var scaleMode: com.yandex.images.utils.ScaleMode? = null

        fun height(height: Int) = apply { this.height = height }

        fun width(width: Int) = apply { this.width = width }

        fun width(width: Float) = width(width.toInt())

        fun height(height: Float) = height(height.toInt())

        fun scaleMode(mode: com.yandex.images.utils.ScaleMode) = apply { scaleMode = mode }

        fun into(view: android.widget.ImageView) = Unit
    }

    fun load(uri: String) = ImageCreator(uri)
}
