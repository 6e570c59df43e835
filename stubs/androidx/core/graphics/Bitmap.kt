// Stand-in for AndroidX core-ktx (an AAR): draws on a bitmap through a canvas.
package androidx.core.graphics

import android.graphics.Bitmap
import android.graphics.Canvas

inline fun Bitmap.applyCanvas(block: Canvas.() -> Unit): Bitmap {
    Canvas(this).block()
    return this
}
