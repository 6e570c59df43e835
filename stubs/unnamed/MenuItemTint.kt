// Stand-in for the chat SDK's menu item helper (the rest of the maker's library): tints an item's icon with a colour attribute of the theme.
package unnamed

import android.content.Context
import android.view.MenuItem

fun MenuItem.setTintColor(context: Context, attr: Int) {
    icon?.setTint(ContextUtils.resolveColorAttr(context, attr))
}
