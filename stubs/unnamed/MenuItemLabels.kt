// Stand-in for the chat SDK's MenuItemLabels (the rest of the maker's library): an icon-only menu item's label, read out as its content description.
package unnamed

import android.view.MenuItem

object MenuItemLabels {
    fun setLabel(item: MenuItem, label: CharSequence) {
        item.setContentDescription(label)
    }
}
