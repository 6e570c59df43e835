/*
 * Formats a message's markdown for display: **bold**, __underline__, ~~strike~~ and `code` lose
 * their markers and keep their text, styled; with a span creator, each URL gets its link span.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import com.yandex.messaging.internal.parsing.ParseUtils

open class MarkdownSpan(private val spanCreator: SpanCreator? = null) {
    open fun format(text: String): CharSequence {
        val result = SpannableStringBuilder()
        var last = 0
        for (match in MARKUP.findAll(text)) {
            result.append(text, last, match.range.first)
            val start = result.length
            result.append(match.groupValues[2])
            result.setSpan(style(match.groupValues[1]), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = match.range.last + 1
        }
        return linkify(result.append(text, last, text.length))
    }

    /** Puts the span creator's link span on each URL of the text (none without a creator). */
    protected fun linkify(text: SpannableStringBuilder): CharSequence {
        val creator = spanCreator ?: return text
        for (url in ParseUtils.findUrls(text.toString())) {
            creator.createUrlSpan(url.uri)?.let { text.setSpan(it, url.start, url.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        return text
    }

    private fun style(marker: String): Any = when (marker) {
        "**" -> StyleSpan(Typeface.BOLD)
        "__" -> UnderlineSpan()
        "~~" -> StrikethroughSpan()
        else -> TypefaceSpan("monospace")
    }

    private companion object {
        val MARKUP = Regex("""(\*\*|__|~~|`)(.+?)\1""")
    }
}
