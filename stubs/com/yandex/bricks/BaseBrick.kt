// Stand-in for the bricks library's BaseBrick (a product library no registry serves): a piece of
// UI with its own view, ready once attached; activity results come to it.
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

    fun view(context: Context): View = view ?: createView().also { view = it }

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
