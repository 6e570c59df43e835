// Stand-in for the chat SDK's user carousel (the rest of the maker's library): the screen that hosts it, the shown
// reports (kept: the users and hosts shown) and an item's display data, as it was last given for the item.
package com.yandex.messaging.ui.usercarousel

import android.view.View
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.ui.usercarousel.adapter.N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.DisplayDataMode
import unnamed.DisplayUserData
import unnamed.Subscription

interface UserCarouselHost {
    object ContactsChooser : UserCarouselHost
}

/** The carousel of the chosen users: the items added, in order (a tap on one goes to the listener). */
class UserCarouselBrick(private val listener: unnamed.UserCarouselListener) {
    /** As the carousel's scope makes it: its rows' adapter is kept; the listener (its rows' delegate) comes last. */
    constructor(
        container: android.view.ViewGroup, adapter: com.yandex.messaging.ui.usercarousel.adapter.UserCarouselAdapter, host: UserCarouselHost,
        reporter: UserCarouselReporter, dispatchers: Any?, configuration: unnamed.UserCarouselConfiguration, listener: unnamed.UserCarouselListener,
    ) : this(listener) {
        this.adapter = adapter
    }

    var adapter: com.yandex.messaging.ui.usercarousel.adapter.UserCarouselAdapter? = null
        private set
    private val items = mutableListOf<BusinessItem>()
    var slot: com.yandex.bricks.BrickSlot? = null
        private set

    fun attachTo(slot: com.yandex.bricks.BrickSlot) {
        this.slot = slot
    }

    fun addItem(item: BusinessItem) {
        if (items.none { it.id == item.id }) items += item
    }

    fun removeItem(item: BusinessItem) {
        items.removeAll { it.id == item.id }
    }

    fun getSelectedItems(): List<BusinessItem> = items.toList()

    fun click(item: BusinessItem) = listener.onItemClick(item)
}

class UserCarouselReporter {
    val shown = mutableListOf<Pair<String, UserCarouselHost>>()

    fun trackShown(view: View, condition: N, userGuid: String, host: UserCarouselHost): Subscription {
        shown += userGuid to host
        return Subscription { }
    }
}

class GetCarouselItemDisplayDataUseCase {
    data class Params(val item: BusinessItem, val mode: DisplayDataMode)

    private val data = mutableMapOf<String, MutableStateFlow<DisplayUserData?>>()

    private fun of(uuid: String) = synchronized(data) { data.getOrPut(uuid) { MutableStateFlow(null) } }

    fun update(item: BusinessItem, displayData: DisplayUserData) {
        of(item.uuid).value = displayData
    }

    fun observe(params: Params): Flow<DisplayUserData> = of(params.item.uuid).filterNotNull()
}
