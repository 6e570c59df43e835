/*
 * Renders a text label centred over the background resource. The output is sized to the larger of
 * the background and the text bounds in each dimension, so long text widens the icon instead of
 * being clipped. The Paint is configured once per provider, while the background is decoded
 * through createLazy on first use. The id embeds the text, so each label has its own id.
 */
package com.yandex.mobile.drive.map.content.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.yandex.runtime.image.ImageProvider
import kotlin.math.max
import unnamed.ColorResources
import unnamed.FontResources
import unnamed.MapResources
import unnamed.ProviderRegistry
import unnamed.applyTypefaceFromResource
import unnamed.createLazy
import unnamed.dp

class TextIconProvider(
    private val context: Context,
    private val text: String
) : ImageProvider() {

    private val paint = Paint().apply {
        applyTypefaceFromResource(context, FontResources.iconText)
        color = context.getColor(ColorResources.iconText)
        textSize = 17.dp.toFloat()
        flags = Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG
    }

    private val scaledIcon by createLazy {
        BitmapFactory.decodeResource(context.resources, MapResources.iconBackground)
    }

    init {
        ProviderRegistry.messagingSdk.register(this)
    }

    override fun getId() = "TextIconProvider_$text"

    /**
     * getTextBounds fills the Rect with the ink bounds relative to the drawing origin, and its top
     * is negative above the baseline.
     */
    override fun getImage(): Bitmap = with(Rect().apply {
        paint.getTextBounds(text, 0, text.length, this)
    }) rect@{
        Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            scaledIcon.config ?: Bitmap.Config.ARGB_8888
        ).apply {
            Canvas(this).apply {
                drawBitmap(
                    scaledIcon,
                    (intrinsicWidth - scaledIcon.width) / 2f,
                    (intrinsicHeight - scaledIcon.height) / 2f,
                    null
                )

                drawText(
                    text,
                    (intrinsicWidth - this@rect.width()) / 2f - left,
                    (intrinsicHeight + this@rect.height()) / 2f - this@rect.bottom,
                    paint
                )
            }
        }
    }

    /**
     * The receiver is the text bounds, and the width is never smaller than the background's width.
     */
    private val Rect.intrinsicWidth: Int
        get() = max(scaledIconBounds.width(), width())

    private val Rect.intrinsicHeight: Int
        get() = max(scaledIconBounds.height(), height())

    /**
     * Builds a new Rect from the background's pixel size on every access.
     */
    private val scaledIconBounds: Rect
        get() = scaledIcon.let {
            Rect(0, 0, it.width, it.height)
        }
}
