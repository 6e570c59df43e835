// Stand-in for androidx.viewpager (an AAR): a pager that keeps its current page (no paging drawn); inflatable from a layout.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

open class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    var currentItem: Int = 0

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        currentItem = item
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
