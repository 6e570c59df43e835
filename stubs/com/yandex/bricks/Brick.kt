// Stand-in for the bricks library's Brick (a product library no registry serves): a piece of UI
// with one content view; attached while that view is attached to a window, with a coroutine scope
// (on the main thread) that lives from attach to detach.
package com.yandex.bricks

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class Brick {
    private var scope: CoroutineScope? = null

    val brickScope: CoroutineScope
        get() = scope ?: MainScope().also { scope = it }

    abstract fun getContentView(): View

    protected fun inflate(context: Context, layout: Int): View = View.inflate(context, layout, null)

    open fun onBrickAttach() {}

    open fun onBrickDetach() {
        scope?.cancel()
        scope = null
    }

    open fun onStop() {}

    /** The content view, attaching the brick whenever the view is in a window. */
    fun view(): View = getContentView().also { view ->
        if (view.getTag(ATTACHED_KEY) == null) {
            view.setTag(ATTACHED_KEY, this)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = onBrickAttach()
                override fun onViewDetachedFromWindow(v: View) = onBrickDetach()
            })
            if (view.isAttachedToWindow) onBrickAttach()
        }
    }

    private companion object {
        const val ATTACHED_KEY = 0x7f7f0001
    }
}
