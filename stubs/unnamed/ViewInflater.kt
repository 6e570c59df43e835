// Stand-in for the chat SDK's ViewInflater (the rest of the maker's library): inflates a row's layout for its parent.
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater {
    fun inflate(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
