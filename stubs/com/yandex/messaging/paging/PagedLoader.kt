// Stand-in for the chat SDK's PagedLoader and PagingAdapter (the rest of the maker's library): a loader that
// asks its source for the page after the last item it holds (the first page from the key it is given), on its
// handler, while it is not paused; and a list adapter whose rows are the loader's items.
package com.yandex.messaging.paging

import android.os.Handler
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class PagedLoader<Key : Any, Item : Any>(
    private val source: PagingSource<Key, Item>,
    private val handler: Handler,
    private val pageSize: Int,
    @Suppress("unused") private val prefetchDistance: Int,
    private val firstKey: Key? = null,
) {
    val items = mutableListOf<Item>()
    var onChanged: (() -> Unit)? = null
    private var paused = false
    private var loading = false
    private var hasNext = true

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        handler.post { loadNext() }
    }

    private fun loadNext() {
        val key = items.lastOrNull()?.let(source::getItemKey) ?: firstKey
        if (paused || loading || !hasNext || key == null) return
        loading = true
        source.loadAfter(key, pageSize, object : PagingSource.Callback<Item> {
            override fun onResult(page: PagingSource.Page<Item>) {
                loading = false
                hasNext = page.hasNext
                items += page.items
                onChanged?.invoke()
            }

            override fun onError(code: Int) {
                loading = false
            }
        })
    }
}

abstract class PagingAdapter<Key : Any, Item : Any, VH : RecyclerView.ViewHolder>(
    private val pagedLoader: PagedLoader<Key, Item>,
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<Item>,
) : RecyclerView.Adapter<VH>() {
    init {
        pagedLoader.onChanged = { notifyDataSetChanged() }
    }

    fun getPagedLoader() = pagedLoader

    fun getItemAt(position: Int): Item = pagedLoader.items[position]

    override fun getItemCount() = pagedLoader.items.size
}
