/*
 * Sets the text and hides the view (GONE) when the text is null or empty.
 */
package unnamed

import android.widget.TextView
import androidx.core.view.isVisible

internal fun TextView.setTextOrHide(text: CharSequence?) {
    setText(text)
    isVisible = !text.isNullOrEmpty()
}
