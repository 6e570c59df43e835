/*
 * Holds an ordered, mutable list of business items and republishes it on an event flow after every
 * change. Inserts, bulk adds, clears and removals all end in publish, so observers receive the
 * current list.
 */
package unnamed

import com.yandex.messaging.internal.entities.BusinessItem
import kotlinx.coroutines.channels.BufferOverflow

class BusinessItemList {

    private val items = mutableListOf<BusinessItem>()
    private val itemsView: List<BusinessItem>
        get() = items

    /**
     * A buffer of one with DROP_OLDEST means tryEmit always finds room. A slow collector sees only
     * the newest state.
     */
    private val stateChannel: MutableEventFlow<List<BusinessItem>> =
        mutableEventFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val stateFlow: EventFlow<List<BusinessItem>> = stateChannel

    init {
        // Emits the initial empty list, so a collector gets a value before any mutation.
        stateChannel.tryEmit(itemsView)
    }

    private fun publish() {
        stateChannel.tryEmit(itemsView)
    }

    fun insertItem(i: Int, item: BusinessItem) {
        items.add(i, item)
        publish()
    }

    /**
     * Finds a proper place for an item in an ordered list and inserts it
     */
    fun addSorted(item: BusinessItem, comparator: Comparator<BusinessItem>) {
        var index = items.binarySearch(item, comparator)
        if (index < 0) {
            // Index is not a valid index, it is (-(insertion point + 1)).
            // We need to reinterpret it as an index.
            index = -(index + 1)
        }
        insertItem(index, item)
    }

    fun addAll(items: List<BusinessItem>) {
        this.items.addAll(items)
        publish()
    }

    fun clear() {
        items.clear()
        publish()
    }

    fun hasItem(uuid: String) = items.find { it.uuid == uuid } != null

    fun getItems() = itemsView

    /**
     * Removes only the first item with a matching uuid. It publishes even when nothing matched.
     */
    fun removeItem(uuid: String) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().uuid == uuid) {
                iterator.remove()
                break
            }
        }
        publish()
    }
}
