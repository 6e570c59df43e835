// Stand-in for the chat SDK's TimelineToolbarUi (the rest of the maker's library): the chat screen's
// toolbar, a bar that is shown or hidden and tells its listeners when it is tapped.
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.ViewUi

class TimelineToolbarUi(activity: Activity) : ViewUi<ViewGroup> {
    override val ctx = activity
    private val listeners = mutableListOf<() -> Unit>()
    private val bar = FrameLayout(activity).apply { setOnClickListener { listeners.forEach { it() } } }

    override fun getRoot(): ViewGroup = bar

    fun show() {
        bar.visibility = View.VISIBLE
    }

    fun hide() {
        bar.visibility = View.GONE
    }

    fun addListener(listener: () -> Unit) {
        listeners += listener
    }
}
