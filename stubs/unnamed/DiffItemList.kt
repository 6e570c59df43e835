// Stand-in for the chat SDK's DiffItemList (the rest of the maker's library): a list behind an adapter; each change
// tells the adapter which rows changed, as the item callback compares them.
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class DiffItemList<T>(private val callback: DiffUtil.ItemCallback<T>) {
    var currentList: List<T> = emptyList()
        private set

    fun add(item: T, adapter: RecyclerView.Adapter<*>) {
        currentList = currentList + item
        adapter.notifyItemInserted(currentList.size - 1)
    }

    fun remove(item: T, adapter: RecyclerView.Adapter<*>) {
        val index = currentList.indexOfFirst { callback.areItemsTheSame(it, item) }
        if (index < 0) return
        currentList = currentList.filterIndexed { i, _ -> i != index }
        adapter.notifyItemRemoved(index)
    }

    fun setItems(itemList: List<T>, adapter: RecyclerView.Adapter<*>) {
        val old = currentList
        currentList = itemList
        val same = old.size == itemList.size && old.indices.all {
            callback.areItemsTheSame(old[it], itemList[it]) && callback.areContentsTheSame(old[it], itemList[it])
        }
        if (!same) adapter.notifyDataSetChanged()
    }
}
