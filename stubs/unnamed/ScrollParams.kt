// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): where a scroll
// by items or pages ends: "ring" overflow wraps around the items, any other clamps to them. An
// item scroll gives the item's position; a page scroll gives the px to scroll by.
package unnamed

class ScrollParams private constructor(
    private val overflow: String?,
    private val currentItem: Int,
    private val itemCount: Int,
    private val scrollRange: Int,
    private val scrollOffset: Int,
    private val viewSize: Int,
) {
    private val ring get() = overflow == "ring"

    fun forwardOffset(offset: Int): Int = item(currentItem + offset)

    fun backwardOffset(offset: Int): Int = item(currentItem - offset)

    fun pageOffsetParams(pages: Int): Int {
        val wanted = scrollOffset + pages * viewSize
        val end = (scrollRange - viewSize).coerceAtLeast(0)
        val target = if (ring && end > 0) Math.floorMod(wanted, end + viewSize) else wanted.coerceIn(0, end)
        return target - scrollOffset
    }

    private fun item(position: Int): Int = when {
        itemCount <= 0 -> 0
        ring -> Math.floorMod(position, itemCount)
        else -> position.coerceIn(0, itemCount - 1)
    }

    companion object {
        fun create(overflow: String?, currentItem: Int, itemCount: Int, scrollRange: Int, scrollOffset: Int, viewSize: Int) =
            ScrollParams(overflow, currentItem, itemCount, scrollRange, scrollOffset, viewSize)
    }
}
