// Stand-in for the chat SDK's PlainSpan (the rest of the maker's library): message text without
// markdown, with the span creator's link span on each URL.
package unnamed

import android.text.SpannableStringBuilder

class PlainSpan(spanCreator: SpanCreator? = null) : MarkdownSpan(spanCreator) {
    override fun format(text: String): CharSequence = linkify(SpannableStringBuilder(text))
}
