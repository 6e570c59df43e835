// Stand-in for the evraro slab library (not on Maven Central): a slab is a piece of screen over a
// view; a bindable slab fills its ui from the data given to performBind.
package com.evraro.slab

import android.view.View
import unnamed.ViewUi

abstract class Slab {
    abstract val root: View
}

abstract class BindableSlab<V : View, UI : ViewUi<V>, D> : Slab() {
    abstract val ui: UI

    override val root: V get() = ui.getRoot()

    abstract suspend fun performBind(data: D)
}
