// Loads a drawable resource for the context's theme.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object DrawableLoader {
    fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)
}
