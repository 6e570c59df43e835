// Stand-in for the chat SDK's ToolbarUi (the rest of the maker's library): a screen's toolbar with its title and subtitle.
package com.yandex.messaging.ui.toolbar

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class ToolbarUi(context: Context) {
    val toolbar = Toolbar(context)
    val title = TextView(context)
    val subtitle = TextView(context)
}
