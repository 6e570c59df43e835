// Stand-in for the chat SDK's AddButtonHolder (the rest of the maker's library): the row of the button that adds a status.
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddButtonHolder(view: View) : RecyclerView.ViewHolder(view)
