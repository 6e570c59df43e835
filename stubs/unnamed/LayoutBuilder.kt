// Stand-in for the dsl library's LayoutBuilder (a product library no registry serves), under the
// name the app's build gave it: adds views to a view manager with layout params it makes.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

interface LayoutBuilder<LP : ViewGroup.LayoutParams> {
    fun getCtx(): Context

    fun View.attachLayoutParams()

    fun bindViewManager(viewManager: ViewManager)

    fun <V : View> V.setup(init: V.() -> Unit): V

    fun createLayoutParams(width: Int, height: Int): LP
}
