// Stand-in for the chat SDK's AddButtonHolder (the rest of the maker's library): the row of the button that adds a status.
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AddButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** As the status picker's row scope makes it: in the given parent, with the picker's listener. */
    @Suppress("UNUSED_PARAMETER") constructor(parent: ViewGroup, vararg given: Any?) : this(View(parent.context))
}
