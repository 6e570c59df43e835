// Stand-in for the chat SDK's ToolbarUi (the rest of the maker's library): a screen's toolbar with its title and
// subtitle, in a container at the top of its root view.
package com.yandex.messaging.ui.toolbar

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class ToolbarUi(context: Context) {
    val toolbar = Toolbar(context)
    val title = TextView(context)
    val subtitle = TextView(context)
    val container = FrameLayout(context).apply { addView(toolbar) }
    val root = LinearLayout(context).apply { addView(container) }
}
