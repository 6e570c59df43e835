/*
 * Exposes a ScrollableViewPager's current page and a way to change pages with animation, and hides
 * the rest of the pager.
 */
package unnamed

internal class ViewPagerWrapper(scrollableViewPager: ScrollableViewPager) {
    private val viewPager = scrollableViewPager
    val currentPage: Int get() = viewPager.currentItem

    fun moveToPage(page: Int) {
        // The second parameter enables smooth scrolling
        viewPager.setCurrentItem(page, true)
    }
}
