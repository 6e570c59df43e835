// Stand-in for the maker's image library (com.yandex.images): a loaded image with where it came from, and
// putting it into an image view.
package com.yandex.images

import android.graphics.Bitmap
import android.widget.ImageView

class CachedBitmap(private val bitmap: Bitmap?, private val from: String = "network") {
    fun bitmap() = bitmap

    fun loadedFrom() = from
}

object ImageDrawables {
    fun setBitmap(view: ImageView, bitmap: Bitmap?, @Suppress("UNUSED_PARAMETER") animate: Boolean, @Suppress("UNUSED_PARAMETER") from: String) {
        view.setImageBitmap(bitmap)
    }
}
