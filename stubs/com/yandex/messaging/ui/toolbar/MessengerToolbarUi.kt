// Stand-in for the chat SDK's MessengerToolbarUi (the rest of the maker's library): its MenuBuilder fills a toolbar's menu.
package com.yandex.messaging.ui.toolbar

import android.view.Menu

interface MessengerToolbarUi {
    interface MenuBuilder {
        fun Menu.buildMenu()
    }
}
