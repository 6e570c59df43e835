/*
 * Renders a cluster marker as one bitmap: an optional title line, an optional message line and an
 * always-present count line, stacked over a stretched background drawable. getImage first measures
 * each line while advancing a running top offset, whose gaps depend on whether a message exists.
 * It then sizes the bitmap from the widest line and the final offset, and only then draws
 * anything. The id repeats every input, so markers with the same title, message and size share one
 * id.
 */
package com.yandex.mobile.drive.map.content.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.yandex.runtime.image.ImageProvider

import kotlin.LazyThreadSafetyMode

import unnamed.ClusterInfoFont
import unnamed.ClusterTitleFont
import unnamed.ImageProviderTracker
import unnamed.MapColors
import unnamed.MapDrawables
import unnamed.MapPlurals
import unnamed.MapStrings
import unnamed.applyTypefaceFromResource
import unnamed.asLocalizedContext
import unnamed.dpToPx

class LargeClusterProvider(
    private val context: Context,
    private val title: String?,
    private val message: String?,
    private val size: Int,
) : ImageProvider() {

    /**
     * One measured line: bounds comes from getTextBounds, top is where the line's slot starts, and
     * height is the slot size used for vertical centring.
     */
    private class TextLine(
        val text: String,
        val bounds: Rect,
        val top: Int,
        val height: Float,
        val paint: Paint,
    )

    private val icon by lazy(LazyThreadSafetyMode.NONE) {
        context.getDrawable(MapDrawables.largeClusterBackground)
    }

    init {
        ImageProviderTracker.register(this)
    }

    override fun getId() = "LargeClusterProvider_${title}_${message}_$size"

    override fun getImage(): Bitmap {
        // Title text paint.
        val titlePaint = Paint().apply {
            applyTypefaceFromResource(context, ClusterTitleFont.resId)
            color = context.getColor(MapColors.clusterTitle)
            textSize = 18.dpToPx()
        }
        // Info messages text paint.
        val infoPaint = Paint().apply {
            applyTypefaceFromResource(context, ClusterInfoFont.resId)
            color = context.getColor(MapColors.clusterInfo)
            textSize = 14.dpToPx()
        }

        val textLines = mutableListOf<TextLine>()
        var maxWidth = 0
        var textTop = 0

        // Add title if not null
        if (title != null) {
            val titleBounds = Rect()
            titlePaint.getTextBounds(title, 0, title.length, titleBounds)

            // Offsets before dpToPx: with title and message, lines start at 9, 35 and 53 and
            // textTop ends at 80. With a title only, they start at 16 and 46, ending at 80. With a
            // message only, 11 and 29, ending at 56. With neither, the count alone starts at 17,
            // ending at 51.
            textTop += 9.dpToPx().toInt().takeIf { message != null } ?: 16.dpToPx().toInt()
            val textHeight = 26.dpToPx().toInt().takeIf { message != null } ?: 30.dpToPx().toInt()
            textLines += TextLine(title, titleBounds, textTop, 24.dpToPx(), titlePaint)

            // Every measured width gets 64 of side room, and the bitmap gets 20 more beyond the
            // widest line.
            maxWidth = maxWidth.coerceAtLeast(titleBounds.width() + 64.dpToPx().toInt())

            textTop += textHeight
        } else {
            textTop += 11.dpToPx().toInt().takeIf { message != null } ?: 17.dpToPx().toInt()
        }

        // Add info message text if set
        if (message != null) {
            val infoBounds = Rect(0, 0, 0, 0)
            infoPaint.getTextBounds(message, 0, message.length, infoBounds)

            textLines += TextLine(message, infoBounds, textTop, 18.dpToPx(), infoPaint)

            maxWidth = maxWidth.coerceAtLeast(infoBounds.width() + 64.dpToPx().toInt())

            textTop += 18.dpToPx().toInt()
        }

        // Add cluster count text
        val localizedResources = context.asLocalizedContext().resources
        // A size of zero or less shows the no-count string. Otherwise size both picks the plural
        // form and fills it in, using resources from the localized context.
        val clusterCountText = if (size > 0) localizedResources
            .getQuantityString(MapPlurals.clusterCount, size, size)
        else localizedResources.getString(MapStrings.clusterNoCount)

        val clicksBounds = Rect(0, 0, 0, 0)
        infoPaint.getTextBounds(clusterCountText, 0, clusterCountText.length, clicksBounds)
        val iconTextGap = 27.dpToPx().toInt().takeIf { message != null } ?: 34.dpToPx().toInt()
        textLines += TextLine(clusterCountText, clicksBounds, textTop, 18.dpToPx(), infoPaint)
        maxWidth = maxWidth.coerceAtLeast(clicksBounds.width() + 64.dpToPx().toInt())
        textTop += iconTextGap


        val bitmapWidth = maxWidth + 20.dpToPx().toInt()
        val bitmapHeight = 21.dpToPx().toInt() + textTop
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // A null drawable leaves the background transparent; otherwise the drawable is stretched
        // to the measured size.
        icon?.setBounds(0, 0, bitmapWidth, bitmapHeight)
        icon?.draw(canvas)

        // Draw text lines vertically from top to bottom
        textLines.forEach {
            // Subtracting bounds.left cancels the glyphs' offset from the drawing origin, so the
            // ink itself is centred.
            val x = (bitmapWidth - it.bounds.width()) / 2f - it.bounds.left
            // getTextBounds measures from the baseline with a negative top, so adding (height -
            // bottom - top) / 2 to the slot's top places the glyphs' middle at the slot's middle;
            // the extra 7 moves every line down.
            val titleY = it.top + (it.height - it.bounds.bottom - it.bounds.top) / 2 +
                    7.dpToPx().toInt()
            canvas.drawText(it.text, x, titleY, it.paint)
        }
        return bitmap
    }
}
