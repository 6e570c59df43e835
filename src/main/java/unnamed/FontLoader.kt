/*
 * Loads a font resource as a Typeface.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

object FontLoader {
    fun getFont(context: Context, resId: Int): Typeface = context.resources.getFont(resId)
}
