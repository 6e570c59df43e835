// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the view that
// shows a layout: its data tag, its log id and its lifecycle listeners (K adds one).
package com.yandex.div.core.view2

import android.content.Context
import android.widget.FrameLayout
import com.yandex.div.data.DivDataTag
import unnamed.LifecycleCallbacks

class Div2View(context: Context, val dataTag: DivDataTag, val logId: String) : FrameLayout(context) {
    val lifecycleListeners = mutableListOf<LifecycleCallbacks>()

    fun K(listener: LifecycleCallbacks) {
        lifecycleListeners += listener
    }
}
