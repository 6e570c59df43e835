/*
 * Builds a subclass-defined view on the first getRoot call, runs onViewCreated on it once, and
 * returns that same view afterwards.
 */
package com.evraro.visum.ui

import android.content.Context
import android.view.View
import unnamed.UiContext
import unnamed.UiContextImpl
import unnamed.ViewUi

abstract class LayoutUi<V : View> constructor(final override val ctx: Context) :
    ViewUi<V>,
    UiContext by UiContextImpl(ctx) {

    /**
     * Kotlin's default lazy is synchronized, so racing first calls still create only one view.
     */
    private val lazyRoot: kotlin.Lazy<V> = lazy() {
        createView().apply {
            onViewCreated()
        }
    }

    override fun getRoot(): V = lazyRoot.value

    abstract fun UiContext.createView(): V

    open fun V.onViewCreated() = Unit

}
