// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the views that
// show a div's items in a row (gallery, list, pager): itemCount items of itemSize px each in a
// viewport of viewportSize px, scrolled by scrollOffset px; the item at the offset is the current
// one; a scroll is clamped to the items and tells whether it was smooth.
package unnamed

import android.content.Context
import android.widget.FrameLayout
import com.yandex.div2.DivGallery

open class ItemsView(context: Context) : FrameLayout(context) {
    var itemCount = 0
    var itemSize = 0
    var viewportSize = 0
    var scrollOffset = 0
        private set
    var pagingEnabled = true
    var lastScrollSmooth = false
        private set

    val scrollRange: Int get() = itemCount * itemSize

    val currentItem: Int get() = if (itemSize == 0) 0 else scrollOffset / itemSize

    fun scrollBy(px: Int, smooth: Boolean) {
        scrollOffset = (scrollOffset + px).coerceIn(0, (scrollRange - viewportSize).coerceAtLeast(0))
        lastScrollSmooth = smooth
    }

    fun scrollToPosition(position: Int, smooth: Boolean) = scrollBy(position * itemSize - scrollOffset, smooth)
}

class DivGalleryView(context: Context, val div: DivGallery?) : ItemsView(context)

class DivListView(context: Context) : ItemsView(context)
