/*
 * Supplies a car pin image for the map: the car's cached pin file is decoded and shrunk, with a
 * bundled default pin as the first fallback and a 1x1 blank bitmap as the last. Cars flagged as
 * future get a translucent white wash over their opaque pixels. The id combines the image source
 * with that flag.
 */
package com.yandex.mobile.drive.map.content.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri

import androidx.core.graphics.applyCanvas

import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.tools.MapIconsDownloader
import com.yandex.runtime.image.ImageProvider

import unnamed.ColorTools
import unnamed.ImageProviderTracker
import unnamed.MapDrawables
import unnamed.floatDpToPx

class CarPinProvider(
    private val context: Context,
    car: Car,
) : ImageProvider() {

    private val future = car.isFuture

    private val uri = (car.carPinUri ?: Uri.EMPTY)

    private val file = MapIconsDownloader.getCachedFile(uri)

    private val defaultImage by lazy {
        val res = context.resources
        val id = MapDrawables.defaultCarPin
        // Decoded as mutable; getImage draws the future wash onto a mutable copy of this bitmap
        // through a Canvas, so the cached bitmap itself stays unwashed.
        val options = BitmapFactory.Options().apply {
            inMutable = true
        }
        BitmapFactory.decodeResource(res, id, options)
    }

    init {
        ImageProviderTracker.register(this)
    }

    private fun loadScaledPin(): Bitmap? {
        return kotlin.runCatching {
            // These returns leave loadScaledPin with null. Any exception, such as createBitmap
            // rejecting a side that truncates to 0, also becomes null.
            val pinFile = file ?: return null
            val originalBmp = BitmapFactory.decodeFile(pinFile.absolutePath) ?: return null
            // Each side is divided by 3 and multiplied by 0.539 before floatDpToPx and truncation:
            // a 300 px wide file gives 100, then 53.9.
            val bmp = Bitmap.createBitmap(
                0.539f.times(originalBmp.width / 3f).floatDpToPx().toInt(),
                0.539f.times(originalBmp.height / 3f).floatDpToPx().toInt(),
                Bitmap.Config.ARGB_8888,
            )
            val canvas = Canvas(bmp)
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawBitmap(
                originalBmp,
                Rect(0, 0, originalBmp.width, originalBmp.height),
                Rect(0, 0, canvas.width, canvas.height),
                Paint(Paint.FILTER_BITMAP_FLAG).apply {
                    isAntiAlias = true
                }
            )
            bmp
        }.getOrNull()
    }

    override fun getId(): String {
        // Providers with no cached file all render the default, so they share one fixed id.
        val uri = if (file != null) uri else "CarPinProvider_defId"
        return "${uri}_${future}"
    }

    override fun getImage(): Bitmap {
        val carPinImage = loadScaledPin() ?: defaultImage?.copy(Bitmap.Config.ARGB_8888, true) ?: Bitmap.createBitmap(
            1,
            1,
            Bitmap.Config.ARGB_8888,
        )
        val image = carPinImage.also { image ->
            if (future) {
                // SRC_ATOP paints only where the bitmap already has alpha, so transparent areas
                // around the pin stay clear.
                image.applyCanvas {
                    drawColor(ColorTools.withAlpha(Color.WHITE, 153), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        return image
    }

}
