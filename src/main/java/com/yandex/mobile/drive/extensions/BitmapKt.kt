/*
 * Extensions that encode a bitmap to bytes on a background dispatcher, and that rotate and scale a
 * bitmap in one pass.
 */
package com.yandex.mobile.drive.extensions

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.nearlyEquals

suspend fun Bitmap.compressToByteArray(
    format: Bitmap.CompressFormat,
    quality: Int
): ByteArray = withContext(Dispatchers.Default) {
    val bitmap = this@compressToByteArray
    return@withContext ByteArrayOutputStream().use { stream ->
        bitmap.compress(format, quality, stream)
        stream.toByteArray()
    }
}

fun Bitmap.rotateAndScale(
    rotation: Int = 0,
    scale: Float = 1f
): Bitmap {
    // For example, rotation 360 or -720 counts as no rotation, while 90 adds a rotation step.
    val hasRotation = rotation % 360 != 0
    val hasScaling = !scale.nearlyEquals(1f)
    // When there is nothing to change, the same bitmap is returned and it is not recycled.
    if (!hasRotation && !hasScaling) {
        return this
    }
    val matrix = Matrix()
    if (hasRotation) {
        matrix.postRotate(rotation.toFloat())
    }
    if (hasScaling) {
        matrix.postScale(scale, scale)
    }
    // The filter flag smooths the result when scaling or rotating.
    val newBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // The receiver is freed here, so after a transform callers must use only the returned bitmap.
    recycle()
    return newBitmap
}
