// Stand-in for the view DSL's LinearLayoutBuilder (a product library no registry serves): a LinearLayout that the
// DSL fills; a view invoked inside it is set up by its block and added as the next child.
package com.yandex.dsl.views.layouts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class LinearLayoutBuilder(context: Context, defStyleAttr: Int, defStyleRes: Int) : LinearLayout(context, null, defStyleAttr, defStyleRes) {
    fun addChild(view: View) = addView(view)

    fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = LayoutParams(width, height)

    operator fun <V : View> V.invoke(init: V.() -> Unit): V = apply {
        init()
        addView(this)
    }
}
