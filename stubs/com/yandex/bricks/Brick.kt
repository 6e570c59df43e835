// Stand-in for the bricks library's Brick (a product library no registry serves): a BaseBrick whose
// view is its content view (the one it inflates, or that getView gives), with a coroutine scope on
// the main thread that lives while it is attached; attach and detach come to its onBrick* hooks
// (resume, pause and stop are the host's to call); attachTo puts it in a slot.
package com.yandex.bricks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class Brick : BaseBrick() {
    private var inflated: View? = null
    private var scope: CoroutineScope? = null

    val brickScope: CoroutineScope
        get() = scope ?: MainScope().also { scope = it }

    protected fun inflate(context: Context, layout: Int): View =
        LayoutInflater.from(context).inflate(layout, null).also { inflated = it }

    fun attachTo(slot: BrickSlotView) = slot.setBrick(this)

    open fun getView(): View = checkNotNull(inflated) { "${javaClass.simpleName} has no view" }

    open fun getContentView(): View = getView()

    /** The view put in a slot: the brick's own view unless it keeps another container. */
    open fun getContainerView(): View = getContentView()

    override fun createView(): View = getContainerView()

    override fun onReady() {
        super.onReady()
        onBrickAttach(null)
    }

    override fun onDetached() {
        onBrickDetach()
        scope?.cancel()
        scope = null
        super.onDetached()
    }

    open fun onBrickAttach(savedState: Bundle?) = onBrickAttach()

    open fun onBrickAttach() {}

    open fun onBrickDetach() {}

    open fun onBrickResume() {}

    open fun onBrickPause() {}

    open fun onStop() {}

    open fun onSaveInstanceState(outState: Bundle) {}

    open fun onCreate(savedState: Bundle?) {}

    fun isActive(): Boolean = isReady
}
