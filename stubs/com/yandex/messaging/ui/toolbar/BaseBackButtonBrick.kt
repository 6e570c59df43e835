// Stand-in for the chat SDK's BaseBackButtonBrick (the rest of the maker's library): a toolbar's back button on the
// activity it is given.
package com.yandex.messaging.ui.toolbar

import android.app.Activity
import android.view.View

class BaseBackButtonBrick(activity: Activity) {
    val view = View(activity)
}
