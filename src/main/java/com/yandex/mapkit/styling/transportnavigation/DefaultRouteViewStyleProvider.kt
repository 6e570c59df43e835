/*
 * Draws a filled, anti-aliased circle of the given color into a square bitmap and wraps it as an
 * ImageProvider.
 */
package com.yandex.mapkit.styling.transportnavigation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.yandex.runtime.image.ImageProvider
import kotlin.math.max
import kotlin.math.roundToInt

internal fun createTransportStop(color: Int, size: Float): ImageProvider {
    // Clamped to at least 1, since createBitmap rejects zero sizes; 0.3 rounds to 0 and becomes 1.
    val imageSize = max(1, size.roundToInt())
    val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply {
        setColor(color)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    // For size 10, the circle spans 0.5 to 9.5, leaving a half-pixel margin inside the bitmap.
    Canvas(bitmap).drawCircle(size / 2, size / 2, (size - 1) / 2, paint)
    return ImageProvider.fromBitmap(bitmap)
}
