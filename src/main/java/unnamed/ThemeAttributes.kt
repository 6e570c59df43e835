/*
 * Reads a colour attribute of a theme, or a context's theme attribute as a colour or a resource id
 * (an attribute the theme doesn't resolve is an IllegalArgumentException); resource ids that the
 * payment views name through holders.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.yango.driver.R

object ThemeAttributes {
    fun resolveColor(theme: Resources.Theme, attrId: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attrId, value, true)
        return if (value.resourceId != 0) theme.resources.getColor(value.resourceId, theme) else value.data
    }

    fun resolveColor(value: TypedValue, context: Context, attrId: Int): Int {
        resolve(value, context, attrId)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    fun resolveResourceId(value: TypedValue, context: Context, attrId: Int): Int {
        resolve(value, context, attrId)
        return value.resourceId
    }

    private fun resolve(value: TypedValue, context: Context, attrId: Int) =
        require(context.theme.resolveAttribute(attrId, value, true)) { "attribute $attrId is not resolved" }
}

object ThemeAttrIds {
    val textColor = android.R.attr.textColorPrimary
}

object ColorIds {
    val accent = R.color.payment_accent
}

object AnimationIds {
    val cursorBlink = R.anim.payment_cursor_blink
}
