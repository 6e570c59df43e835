/*
 * Writes image bytes to a file. With no size and the default quality the bytes are written as
 * they are; otherwise they are decoded, scaled to the given size (when both sides are above 0) and
 * compressed as JPEG at the options' quality. The callback hears onSaved, or onFailed with the cause.
 */
package com.example.flutter_protector_sdk.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import unnamed.Builder

class PictureSaverHelper(context: Context) {
    private var options = Builder().withDefaults()

    fun withOptions(options: Builder) = apply { this.options = options }

    fun save(imageBytesProvider: () -> ByteArray, width: Int, height: Int, destFile: File, actionFinished: Callback) {
        try {
            val bytes = imageBytesProvider()
            val quality = options.jpegQuality
            if (width <= 0 && height <= 0 && quality == null) {
                destFile.writeBytes(bytes)
            } else {
                var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?: throw IOException("not an image: ${bytes.size} bytes")
                if (width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                destFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality ?: DEFAULT_QUALITY, it) }
            }
        } catch (e: Exception) {
            actionFinished.onFailed(e)
            return
        }
        actionFinished.onSaved()
    }

    interface Callback {
        fun onSaved()

        fun onFailed(e: Throwable)
    }

    private companion object {
        const val DEFAULT_QUALITY = 95
    }
}
