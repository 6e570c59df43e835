/*
 * Builds a map icon: a 48dp square canvas with the background resource drawn at its top-left, plus
 * an optional cached image scaled to fit 32dp and centred on top. The URI, or Uri.EMPTY when null,
 * is resolved to a cache file once at construction. The id depends on whether that file exists, so
 * icons with an image get their own id while all others share one. Every getImage call decodes the
 * file again and falls back to the bare background when decoding yields nothing.
 */
package com.yandex.mobile.drive.map.content.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import com.yandex.mobile.drive.map.tools.MapIconsDownloader
import com.yandex.runtime.image.ImageProvider
import kotlin.math.max
import kotlin.math.min
import unnamed.MapResources
import unnamed.ProviderRegistry

class SmallClusterIconProvider(
    private val context: Context,
    imageIcon: Uri?
) : ImageProvider() {

    private val imageUri = imageIcon ?: Uri.EMPTY
    /**
     * Resolved only once; when null, getId returns the shared id and getImage never draws an
     * overlay.
     */
    private val cacheFile = MapIconsDownloader.getCachedFile(imageUri)
    /**
     * Decoded on first getImage and then reused; NONE means no locking, so it assumes access from
     * a single thread.
     */
    private val icon by lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(context.resources, MapResources.iconBackground)
    }

    init {
        ProviderRegistry.messagingSdk.register(this)
    }

    override fun getId(): String {
        return if (cacheFile != null) {
            "SmallClusterProvider_$imageUri"
        } else {
            "SmallClusterProvider"
        }
    }

    override fun getImage(): Bitmap {
        val density = context.resources.displayMetrics.density
        // For example, density 2 gives a 96 by 96 px bitmap, which takes the background's pixel
        // config.
        val canvasSize = density * 48
        val bitmap = Bitmap.createBitmap(
            canvasSize.toInt(), canvasSize.toInt(),
            icon.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap).apply {
            drawBitmap(icon, 0f, 0f, null)
        }

        // The cached image is scaled down to fit 32dp and centred on the 48dp background
        return loadCachedImage()?.let {
            // Worked case: a 200x100 px image at density 2 is 100x50 dp, so coeff = min(1, 32/100)
            // = 0.32. That gives 32x16 dp, or 64x32 px, drawn at offsets of 16 px and 32 px.
            // Images already within 32dp keep coeff 1 and are never enlarged.
            val height = it.height / density
            val width = it.width / density
            val coeff = min(1f, 32f / max(width, height))
            val scaledHeight = height * coeff
            val scaledWidth = width * coeff

            val scaledByHeightWidth =
                Bitmap.createScaledBitmap(
                    it, (scaledWidth * density).toInt(),
                    (scaledHeight * density).toInt(), true
                )

            canvas.drawBitmap(
                scaledByHeightWidth,
                (48f - scaledWidth) / 2f * density,
                (48f - scaledHeight) / 2f * density,
                null
            )

            // The overlay was drawn through canvas into the same bitmap, so both branches return
            // one object.
            bitmap
        } ?: bitmap
    }

    private fun loadCachedImage(): Bitmap? {
        return try {
            // The elvis return exits the whole function with null when there is no cache file. Any
            // Throwable from decoding also yields null.
            BitmapFactory.decodeFile(cacheFile?.absolutePath ?: return null)
        } catch (ex: Throwable) {
            null
        }
    }
}
