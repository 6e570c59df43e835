/*
 * Wraps a scrollable Div view found by tag (gallery, paging gallery, pager or list) in a
 * ScrollTarget. It turns offset, page, dp and position requests into calls on that target. The
 * Factory uses a non-null ScrollTarget.current() in preference to inspecting the found view's
 * type. Offset and page scrolls first snapshot the target's current item, item count, scroll
 * range, scroll offset and view size into ScrollParams, which computes the destination according
 * to the overflow mode.
 */
package unnamed

import android.view.View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.items.Direction
import com.yandex.div2.DivGallery
import com.yandex.div2.DivSizeUnit

/**
 * Wrapper for different views that can be scrolled as a pager (list, pager view, gallery view).
 *
 */
class PagerScroller private constructor(
    private val view: ScrollTarget
) {
    companion object Factory {

        /**
         * Creates [PagerScroller] instance for the view found by the given `id` inside [view].
         */
        fun createForTag(
            id: String,
            view: ViewProvider,
            resolver: ExpressionResolver,
            direction: Direction = Direction.NEXT
        ): PagerScroller? {
            // Returns null when no view with this tag exists under the provider's root view.
            val innerView = view.getView().findViewWithTag<View>(id) ?: return null
            val scrollTarget = ScrollTarget.current()
                ?: when {
                    innerView is DivGalleryView -> {
                        // The branch is chosen by DivGallery.ScrollMode: DEFAULT yields a Gallery
                        // target and PAGING a PagingGallery target, and both keep the requested
                        // direction.
                        when (innerView.div!!.C.b(resolver)) {
                            DivGallery.ScrollMode.DEFAULT ->
                                ScrollTarget.Gallery(innerView, direction)
                            DivGallery.ScrollMode.PAGING ->
                                ScrollTarget.PagingGallery(innerView, direction)
                        }
                    }
                    innerView is DivPagerView -> {
                        ScrollTarget.Pager(innerView)
                    }
                    innerView is DivListView -> ScrollTarget.List(innerView)
                    else -> null
                }

            // A found view of any other type produces no scroller.
            if (scrollTarget == null) return null
            return PagerScroller(scrollTarget)
        }
    }

    /**
     * Scrolls by fixed [offset] with the given [overflow].
     */
    fun scrollByOffset(overflow: String, offset: Int = 1, smooth: Boolean = true) {
        val params = buildScrollParams(overflow)
        // An offset of 0 returns without scrolling. A negative offset is negated so backwardOffset
        // always gets a positive count, e.g. offset -2 calls backwardOffset(2).
        val target = when {
            offset > 0 -> params.forwardOffset(offset)
            offset < 0 -> params.backwardOffset(-offset)
            else -> return
        }
        // The computed index goes through scrollToItem, so the smooth flag picks between animated
        // and immediate scrolling.
        scrollToItem(target, smooth)
    }

    private fun buildScrollParams(overflow: String?) = ScrollParams.create(
        overflow,
        view.currentItem,
        view.itemCount,
        view.scrollRange,
        view.scrollOffset,
        view.viewSize,
    )

    /**
     * Scrolls by the given [pagesCount] with the given [overflow].
     * The animation is used if the [smooth] is set to `true`.
     */
    fun smoothScrollByPage(overflow: String? = null, pagesCount: Int, smooth: Boolean = true) {
        // Zero pages is a no-op, so no ScrollParams snapshot is taken.
        if (pagesCount == 0) return

        val scrollParams = buildScrollParams(overflow)
        val target = scrollParams.pageOffsetParams(pagesCount)
        // Unlike scrollByOffset, the page result is passed to scrollByUnit rather than to
        // scrollToItem.
        view.scrollByUnit(target, smooth = smooth)
    }

    /**
     * Scrolls by the given [dp].
     * The animation is used if the [smooth] is set to `true`.
     */
    fun scrollByDp(dp: Int, smooth: Boolean = true) {
        view.scrollByUnit(dp, DivSizeUnit.DP, smooth)
    }

    /**
     * Sets scrolling state of DivRecyclerView
     * [canScroll] value will be set.
     */
    fun setPagingEnabled(canScroll: Boolean = false) {
        view.setPagingEnabled(canScroll)
    }

    /**
     * Scrolls the [view] to it's start
     */
    fun scrollToStart(smooth: Boolean = false) {
        // Targets position 0, without animation by default.
        scrollToItem(0, smooth)
    }

    /**
     * Scrolls the [view] to the given [item].
     * The animation is used if the [smooth] is set to `true`
     */
    fun scrollToItem(item: Int, smooth: Boolean = true) {
        when {
            smooth -> view.smoothScrollToPosition(item)
            else -> view.scrollToPosition(item)
        }
    }
}
