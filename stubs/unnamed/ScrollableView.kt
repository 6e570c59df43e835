// Stand-in for the chat SDK's ScrollableView (the rest of the maker's library): a view that says how far it has scrolled.
package unnamed

interface ScrollableView {
    fun computeVerticalScrollOffset(): Int
}
