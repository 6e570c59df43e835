// Stand-in for androidx.recyclerview (an AAR): a list view; a ViewHolder holds one row's view.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    abstract class ViewHolder(val itemView: View)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
