// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): what a
// scroll action moves: a gallery (default or paging), a pager or a list, with its current item,
// item count, scroll range and offset and viewport size in px; a unit scroll converts dp and sp
// by the display's density. current() is the target that a running scroll set, if any.
package unnamed

import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.items.Direction
import com.yandex.div2.DivSizeUnit

sealed class ScrollTarget(private val view: ItemsView) {
    val currentItem: Int get() = view.currentItem
    val itemCount: Int get() = view.itemCount
    val scrollRange: Int get() = view.scrollRange
    val scrollOffset: Int get() = view.scrollOffset
    val viewSize: Int get() = view.viewportSize

    fun scrollByUnit(value: Int, unit: DivSizeUnit = DivSizeUnit.PX, smooth: Boolean) {
        val metrics = view.resources.displayMetrics
        val px = when (unit) {
            DivSizeUnit.PX -> value.toFloat()
            DivSizeUnit.DP -> value * metrics.density
            DivSizeUnit.SP -> value * metrics.scaledDensity
        }
        view.scrollBy(px.toInt(), smooth)
    }

    fun setPagingEnabled(canScroll: Boolean) {
        view.pagingEnabled = canScroll
    }

    fun smoothScrollToPosition(position: Int) = view.scrollToPosition(position, true)

    fun scrollToPosition(position: Int) = view.scrollToPosition(position, false)

    class Gallery(view: DivGalleryView, val direction: Direction) : ScrollTarget(view)
    class PagingGallery(view: DivGalleryView, val direction: Direction) : ScrollTarget(view)
    class Pager(view: DivPagerView) : ScrollTarget(view)
    class List(view: DivListView) : ScrollTarget(view)

    companion object {
        @Volatile
        var running: ScrollTarget? = null

        fun current(): ScrollTarget? = running
    }
}
