// Stand-in for the bricks library's BoundHelper (a product library no registry serves): binds a
// key to a view; the callbacks' onBind runs while the view is in a window and a key is bound (a
// new key that is not the same unbinds the old one first), onUnbind when either ends.
package com.yandex.bricks

import android.view.View

class BoundHelper<K, V>(private val callbacks: BindCallbacks<K>) {
    private var key: K? = null
    private var view: View? = null
    private var bound = false

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = update()
        override fun onViewDetachedFromWindow(v: View) = update()
    }

    fun bind(view: View, key: K, value: V?) {
        val old = this.key
        if (bound && old != null && key != null && !callbacks.isSameKey(old, key)) unbind()
        if (this.view !== view) {
            this.view?.removeOnAttachStateChangeListener(attachListener)
            view.addOnAttachStateChangeListener(attachListener)
            this.view = view
        }
        this.key = key
        update()
    }

    fun unbind() {
        key = null
        update()
    }

    @Suppress("UNCHECKED_CAST")
    fun key(): K = key as K

    fun isAttached(): Boolean = view?.isAttachedToWindow == true

    private fun update() {
        val shouldBind = key != null && isAttached()
        if (shouldBind == bound) return
        bound = shouldBind
        if (shouldBind) callbacks.onBind() else callbacks.onUnbind()
    }
}
