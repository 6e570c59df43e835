// Stand-in for the chat SDK's MenuItemTinter (the rest of the maker's library): tints a menu item's icon or title with a colour attribute of the activity's theme.
package unnamed

import android.app.Activity
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MenuItem

object MenuItemTinter {
    private fun color(activity: Activity, attr: Int) =
        TypedValue().also { activity.theme.resolveAttribute(attr, it, true) }.data

    fun tintIcon(item: MenuItem, activity: Activity, attr: Int) {
        item.icon?.mutate()?.setColorFilter(color(activity, attr), PorterDuff.Mode.SRC_IN)
    }

    fun tintTitle(item: MenuItem, activity: Activity, attr: Int) {
        val title = SpannableString(item.title ?: return)
        title.setSpan(ForegroundColorSpan(color(activity, attr)), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        item.title = title
    }
}
