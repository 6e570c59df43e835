/*
 * Sets a paint's typeface to the font that FontLoader returns for a resource.
 */
package unnamed

import android.content.Context
import android.graphics.Paint

fun Paint.applyTypefaceFromResource(context: Context, typefaceResId: Int) {
    typeface = FontLoader.getFont(context, typefaceResId)
}
