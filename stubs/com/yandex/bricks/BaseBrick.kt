// Stand-in for the bricks library's BaseBrick (a product library no registry serves): a piece of
// UI with its own view, ready while that view is attached to a window; activity results come to it.
package com.yandex.bricks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

abstract class BaseBrick {
    private var view: View? = null
    var isReady = false
        private set

    protected abstract fun createView(): View

    /** The brick's view, made once; the brick is ready whenever the view is in a window. */
    fun view(): View = view ?: createView().also { created ->
        view = created
        created.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { if (!isReady) onReady() }
            override fun onViewDetachedFromWindow(v: View) { if (isReady) onDetached() }
        })
        if (created.isAttachedToWindow) onReady()
    }

    fun view(context: Context): View = view()

    open fun onReady() {
        isReady = true
    }

    open fun onDetached() {
        isReady = false
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        (view?.context as? Activity)?.startActivityForResult(intent, requestCode)
    }
}
