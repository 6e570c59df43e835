/*
 * Reads a colour attribute of a theme; resource ids that the payment views name through holders.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import com.yango.driver.R

object ThemeAttributes {
    fun resolveColor(theme: Resources.Theme, attrId: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attrId, value, true)
        return if (value.resourceId != 0) theme.resources.getColor(value.resourceId, theme) else value.data
    }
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
