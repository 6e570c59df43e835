/*
 * A CoordinatorLayout that also acts as a layout DSL builder by forwarding every LayoutBuilder
 * member to a DefaultLayoutBuilder. That delegate's factory creates
 * CoordinatorLayout.LayoutParams. At construction the delegate is bound to this layout as its
 * ViewManager.
 */
package com.yandex.messaging.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import unnamed.DefaultLayoutBuilder
import unnamed.DslCoordinatorLayout
import unnamed.LayoutBuilder

class MessengerRootLayoutBuilder(
    context: Context,
    defStyleAttr: Int,
    defStyleRes: Int
) : DslCoordinatorLayout(context, null as AttributeSet?, defStyleAttr), LayoutBuilder<CoordinatorLayout.LayoutParams> {
    private val delegate: LayoutBuilder<CoordinatorLayout.LayoutParams> = DefaultLayoutBuilder(context) { width, height ->
        CoordinatorLayout.LayoutParams(width, height)
    }

    constructor(context: Context) : this(context, 0, 0)

    init {
        // Safe to call here because property initialisers and init blocks run in declaration
        // order, so delegate already exists.
        bindViewManager(this)
    }

    override fun getCtx(): Context {
        return this.delegate.getCtx()
    }

    override fun View.attachLayoutParams() {
        // Extension members are forwarded by entering the delegate's scope with with and calling
        // its version of the same extension on the receiver view.
        with(delegate) { this@attachLayoutParams.attachLayoutParams() }
    }

    override fun bindViewManager(viewManager: ViewManager) {
        this.delegate.bindViewManager(viewManager)
    }

    override fun <V : View> V.setup(init: V.() -> Unit): V {
        return with(delegate) { this@setup.setup(init) }
    }

    override fun createLayoutParams(width: Int, height: Int): CoordinatorLayout.LayoutParams {
        return this.delegate.createLayoutParams(width, height)
    }
}
