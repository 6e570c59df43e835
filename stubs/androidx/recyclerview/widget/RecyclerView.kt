// Stand-in for androidx.recyclerview (an AAR): a list view with its adapter, layout manager and
// animator as set (nothing is laid out); a ViewHolder holds one row's view and the position it was
// last bound at; notifications redraw nothing.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.util.AttributeSet
import android.view.ViewGroup

open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    abstract class ViewHolder(val itemView: View) {
        var adapterPosition = -1
            internal set

        init {
            itemView.setTag(HOLDER_KEY, this)
        }
    }

    /** The holder of a row's view (getChildViewHolder, under the obfuscated name the app calls). */
    fun x0(child: View): ViewHolder? = child.getTag(HOLDER_KEY) as? ViewHolder

    abstract class Adapter<VH : ViewHolder> {
        abstract fun getItemCount(): Int
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)
        fun bindViewHolder(holder: VH, position: Int) {
            holder.adapterPosition = position
            onBindViewHolder(holder, position)
        }
        fun notifyDataSetChanged() = Unit
        fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) = Unit
        fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) = Unit
        @get:JvmName("itemCountProperty")
        val itemCount: Int get() = getItemCount()
        private var stableIds = false
        fun hasStableIds() = stableIds
        fun setHasStableIds(value: Boolean) {
            stableIds = value
        }
        open fun getItemId(position: Int): Long = -1
        open fun getItemViewType(position: Int): Int = 0
        open fun onFailedToRecycleView(holder: VH): Boolean = false
        open fun onViewAttachedToWindow(holder: VH) = Unit
        open fun onViewDetachedFromWindow(holder: VH) = Unit
        open fun onViewRecycled(holder: VH) = Unit
    }

    abstract class LayoutManager

    abstract class ItemAnimator

    var adapter: Adapter<*>? = null
    var layoutManager: LayoutManager? = null
    var itemAnimator: ItemAnimator? = null

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        private const val HOLDER_KEY = 0x7f7f0002
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
