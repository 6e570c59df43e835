/*
 * Formats a message's markdown for display: **bold**, __underline__, ~~strike~~ and `code` lose
 * their markers and keep their text, styled.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

class MarkdownSpan {
    fun format(text: String): CharSequence {
        val result = SpannableStringBuilder()
        var last = 0
        for (match in MARKUP.findAll(text)) {
            result.append(text, last, match.range.first)
            val start = result.length
            result.append(match.groupValues[2])
            result.setSpan(style(match.groupValues[1]), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = match.range.last + 1
        }
        return result.append(text, last, text.length)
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
