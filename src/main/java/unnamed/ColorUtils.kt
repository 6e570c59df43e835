/*
 * A drawable of the app's resources, by id.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object ColorUtils {
    fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)
}
