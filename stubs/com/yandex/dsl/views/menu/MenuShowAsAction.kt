// Stand-in for the dsl library's MenuShowAsAction (a product library no registry serves): a menu item's place, as MenuItem's show-as-action flag.
package com.yandex.dsl.views.menu

import android.view.MenuItem

enum class MenuShowAsAction(val value: Int) {
    NEVER(MenuItem.SHOW_AS_ACTION_NEVER),
    IF_ROOM(MenuItem.SHOW_AS_ACTION_IF_ROOM),
    ALWAYS(MenuItem.SHOW_AS_ACTION_ALWAYS)
}
