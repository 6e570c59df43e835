// Stand-in for the chat SDK's PagingSource (the rest of the maker's library): a source of keyed pages, loaded
// before or after a key, whose answer is a page of items and whether more lie on either side.
package com.yandex.messaging.paging

interface PagingSource<Key : Any, Item : Any> {
    class Page<Item>(val items: List<Item>, val hasPrev: Boolean, val hasNext: Boolean) {
        companion object {
            fun <Item> empty() = Page<Item>(emptyList(), false, false)
        }
    }

    interface Callback<Item> {
        fun onResult(page: Page<Item>)

        fun onError(code: Int)
    }

    fun loadBefore(key: Key, loadSize: Int, callback: Callback<Item>)

    fun loadAfter(key: Key, loadSize: Int, callback: Callback<Item>)

    fun getItemKey(item: Item): Key?

    fun invalidate()
}
