/*
 * A drawable or colour of the app's resources, by id; a colour of the theme, by attribute; a colour as CSS hex
 * (#RRGGBBAA).
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object ColorUtils {
    fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)

    fun resolveColor(context: Context, attr: Int): Int = ContextColors.getColor(context, attr)

    fun getColor(context: Context, colorRes: Int): Int = context.getColor(colorRes)

    fun toHex(color: Int): String = "#%06X%02X".format(color and 0xFFFFFF, color ushr 24)
}
