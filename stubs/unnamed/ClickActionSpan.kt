// Stand-in for the chat SDK's ClickActionSpan (the rest of the maker's library): a clickable span
// that runs its action on a click.
package unnamed

import android.text.style.ClickableSpan
import android.view.View

class ClickActionSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()
}
