/*
 * Supplies a car's dot pin image for the map. It prefers a dot drawn in code in the car's color,
 * then a shrunk bitmap from the cached dot pin file, then a bundled default drawable. Future cars
 * get a translucent white wash over their opaque pixels. The id joins the source, the future flag
 * and the color.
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

import unnamed.CarPinColors
import unnamed.ColorTools
import unnamed.ImageProviderTracker
import unnamed.MapDrawables
import unnamed.doubleDpToPx
import unnamed.dpToPx
import unnamed.floatDpToPx

class DotPinProvider(
    private val context: Context,
    car: Car,
) : ImageProvider() {

    private val color = CarPinColors.colorOf(car)

    private val future = car.isFuture

    private val uri = (car.dotPinUri ?: Uri.EMPTY)

    private val file = MapIconsDownloader.getCachedFile(uri)

    /**
     * If the drawable can't be loaded, the default stays a fully transparent square whose side is
     * 22.dpToPx().
     */
    private val defaultImage by lazy {
        Bitmap.createBitmap(
            22.dpToPx().toInt(),
            22.dpToPx().toInt(),
            Bitmap.Config.ARGB_8888,
        ).applyCanvas {
            drawColor(Color.TRANSPARENT)
            context.getDrawable(MapDrawables.defaultDotPin)?.let {
                it.setBounds(0, 0, width, height)
                it.draw(this)
            }
        }
    }

    init {
        ImageProviderTracker.register(this)
    }

    private fun createDotBitmap(): Bitmap? {
        // With no color from CarPinColors this returns null, and getImage falls through to the
        // file and then the default.
        return color?.let { color ->
            val strokePaint = Paint().apply {
                setColor(Color.WHITE)
                style = Paint.Style.STROKE
                strokeWidth = 1.4.doubleDpToPx()
                // The shadow is drawn 2 units below the ring, inside the 4.7 units of space the
                // box leaves below the ovals.
                setShadowLayer(2.dpToPx(), 0f, 2.dpToPx(), ColorTools.withAlpha(Color.BLACK, 94))
            }
            val paint = Paint().apply {
                setColor(color)
                style = Paint.Style.FILL
            }
            Bitmap.createBitmap(
                20.dpToPx().toInt(),
                24.dpToPx().toInt(),
                Bitmap.Config.ARGB_8888,
            ).applyCanvas {
                // Both ovals are centred at (10, 12) in the 20 by 24 box. The 1.4-wide stroke is
                // centred on its edge and reaches 0.7 inward, which is exactly where the fill
                // begins (2.7 + 0.7 = 3.4, 17.3 - 0.7 = 16.6).
                drawOval(
                    2.7.doubleDpToPx(),
                    4.7.doubleDpToPx(),
                    17.3.doubleDpToPx(),
                    19.3.doubleDpToPx(),
                    strokePaint,
                )
                drawOval(
                    3.4.doubleDpToPx(),
                    5.4.doubleDpToPx(),
                    16.6.doubleDpToPx(),
                    18.6.doubleDpToPx(),
                    paint,
                )
            }
        }
    }

    private fun loadScaledPin(): Bitmap? {
        return kotlin.runCatching {
            val pinFile = file ?: return null
            val originalBmp = BitmapFactory.decodeFile(pinFile.absolutePath) ?: return null
            // Same scheme as the car pin, but with factor 0.7: a 300 px wide file gives 100, then
            // 70, before floatDpToPx and truncation.
            val bmp = Bitmap.createBitmap(
                0.7f.times(originalBmp.width / 3f).floatDpToPx().toInt(),
                0.7f.times(originalBmp.height / 3f).floatDpToPx().toInt(),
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
        val uri = if (file != null) uri else "DotPinProvider_defId"
        // A null color becomes the text "null" here, so dots with and without a color get
        // different ids.
        return "${uri}_${future}_${color}"
    }

    override fun getImage(): Bitmap {
        val dotBitmap = createDotBitmap() ?:
            loadScaledPin() ?:
            defaultImage.copy(Bitmap.Config.ARGB_8888, true)

        // Whichever bitmap was chosen gets the wash; every source here is a new mutable bitmap,
        // so each can be drawn on.
        val image = dotBitmap.also { image ->
            if (future) {
                image.applyCanvas {
                    drawColor(ColorTools.withAlpha(Color.WHITE, 153), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        return image
    }

}
