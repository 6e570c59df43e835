// Stand-in for the chat SDK's MaxLengthFilter (the rest of the maker's library): text longer than the maximum is cut.
package unnamed

import android.content.Context
import android.text.InputFilter

class MaxLengthFilter(max: Int, @Suppress("UNUSED_PARAMETER") context: Context) : InputFilter.LengthFilter(max)
