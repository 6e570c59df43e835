// Stand-in for the chat SDK's LongClickableSpan (the rest of the maker's library): a span that
// also answers a long press and gives the highlight colour of its pressed text.
package unnamed

import android.view.View

interface LongClickableSpan {
    fun getHighlightColor(): Int

    fun onLongClick(widget: View)
}
