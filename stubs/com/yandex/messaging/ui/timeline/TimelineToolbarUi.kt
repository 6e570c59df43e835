// Stand-in for the chat SDK's TimelineToolbarUi (the rest of the maker's library): the chat screen's
// toolbar, a bar that is shown or hidden and tells its listeners when it is tapped; each time it is shown its menu is
// built anew by the menu builder it is given.
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import com.yandex.messaging.ui.toolbar.MessengerToolbarUi
import unnamed.ViewUi

class TimelineToolbarUi(activity: Activity) : ViewUi<ViewGroup> {
    override val ctx = activity
    private val listeners = mutableListOf<() -> Unit>()
    private val bar = Toolbar(activity).apply { setOnClickListener { listeners.forEach { it() } } }
    var menuBuilder: MessengerToolbarUi.MenuBuilder? = null

    override fun getRoot(): ViewGroup = bar

    fun show() {
        bar.visibility = View.VISIBLE
        bar.menu.clear()
        menuBuilder?.run { bar.menu.buildMenu() }
    }

    fun hide() {
        bar.visibility = View.GONE
    }

    fun addListener(listener: () -> Unit) {
        listeners += listener
    }
}
