/*
 * Loads a font resource as a Typeface; no resource (0, as where no font ships) gives the default
 * bold face.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

object FontLoader {
    fun getFont(context: Context, resId: Int): Typeface =
        if (resId == 0) Typeface.DEFAULT_BOLD else context.resources.getFont(resId)
}
