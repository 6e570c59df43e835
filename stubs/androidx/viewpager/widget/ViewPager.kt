// Stand-in for androidx.viewpager (an AAR): a pager that keeps its current page (no paging drawn).
package androidx.viewpager.widget

import android.content.Context
import android.view.ViewGroup

open class ViewPager(context: Context) : ViewGroup(context) {
    var currentItem: Int = 0

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        currentItem = item
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
