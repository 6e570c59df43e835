// Stand-in for the dsl library's DefaultLayoutBuilder (a product library no registry serves): sets a
// view up, gives it wrap-content layout params and adds it to the bound view manager.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

class DefaultLayoutBuilder<LP : ViewGroup.LayoutParams>(
    private val context: Context,
    private val makeLayoutParams: (width: Int, height: Int) -> LP,
) : LayoutBuilder<LP> {
    private var viewManager: ViewManager? = null

    override fun getCtx(): Context = context

    override fun View.attachLayoutParams() {
        layoutParams = layoutParams ?: createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindViewManager(viewManager: ViewManager) {
        this.viewManager = viewManager
    }

    override fun <V : View> V.setup(init: V.() -> Unit): V {
        init()
        attachLayoutParams()
        viewManager?.addView(this, layoutParams)
        return this
    }

    override fun createLayoutParams(width: Int, height: Int): LP = makeLayoutParams(width, height)
}
