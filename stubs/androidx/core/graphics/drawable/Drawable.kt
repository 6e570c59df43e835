// Stand-in for androidx.core (core-ktx, an AAR): Drawable.toBitmap draws the drawable into a new bitmap.
@file:JvmName("DrawableKt")
package androidx.core.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null,
): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    val old = copyBounds()
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    bounds = old
    return bitmap
}
