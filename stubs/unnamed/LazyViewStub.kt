// Stand-in for the chat SDK's lazy view stub (the maker's library): the view under an id of a
// row, found when first asked for; hidden or shown by its visibility.
package unnamed

import android.content.Context
import android.view.View

interface ViewStubHolder<T : View> {
    val context: Context
    val view: T
    val isVisible: Boolean
    fun setVisibility(visibility: Int)
}

class LazyViewStub<T : View>(private val root: View, private val stubId: Int, private val viewId: Int) : ViewStubHolder<T> {
    override val context: Context get() = root.context
    @Suppress("UNCHECKED_CAST")
    override val view: T by lazy { requireNotNull(root.findViewById<View>(viewId)) { "no view $viewId" } as T }
    override val isVisible: Boolean get() = root.findViewById<View>(viewId)?.visibility == View.VISIBLE

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE || root.findViewById<View>(viewId) != null) view.visibility = visibility
    }
}
