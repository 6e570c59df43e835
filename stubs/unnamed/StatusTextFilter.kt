// Stand-in for the chat SDK's StatusTextFilter (the rest of the maker's library): keeps line breaks out of a status text.
package unnamed

import android.text.InputFilter
import android.text.Spanned

class StatusTextFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        source.subSequence(start, end).takeIf { it.contains('\n') }?.toString()?.replace('\n', ' ')
}
