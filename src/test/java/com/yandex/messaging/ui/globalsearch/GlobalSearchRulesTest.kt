/*
 * Gives the same three found items to GlobalSearchAdapter and GlobalInviteAdapter and compares the
 * view type at each position. It then taps results in the global adapter and reads the recents
 * kept by AddGlobalSearchItemToRecents. View types are turned back into ItemViewType by ordinal.
 */
package com.yandex.messaging.ui.globalsearch

import android.app.Activity
import com.yandex.messaging.internal.search.GlobalSearchItem
import com.yandex.messaging.internal.search.domain.AddGlobalSearchItemToRecents
import com.yandex.messaging.ui.globalsearch.recycler.GlobalInviteAdapter
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchAdapter
import com.yandex.messaging.ui.globalsearch.recycler.ItemViewType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.GlobalSearchViewHolderFactory
import unnamed.InviteHelper
import unnamed.MenuPresenterFactory
import unnamed.Router

/** The global search's lists: each row's type by what was found, and a tapped global result kept among the recents. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val router = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router
    /**
     * A chat, a user, and a message with id 5 in that same chat.
     */
    private val found = listOf(GlobalSearchItem.Chat("0/0/1"), GlobalSearchItem.User("u2"), GlobalSearchItem.Message("0/0/1", 5))

    @Test
    fun rowsTakeTheirTypeFromTheItemAndTappedOnesBecomeRecent() {
        val recents = AddGlobalSearchItemToRecents()
        val global = GlobalSearchAdapter(activity, GlobalSearchViewHolderFactory(), MenuPresenterFactory(), router, InviteHelper(), recents)
        global.setItems(found)
        // The global list starts with its header. Chat and user rows get their own types, while
        // the message row is a plain ITEM.
        assertEquals(listOf(ItemViewType.GLOBAL_HEADER, ItemViewType.GLOBAL_CHAT, ItemViewType.GLOBAL_USER, ItemViewType.ITEM),
            (0 until global.itemCount).map { ItemViewType.values()[global.getItemViewType(it)] })
        val invite = GlobalInviteAdapter(activity, GlobalSearchViewHolderFactory(), MenuPresenterFactory(), router, InviteHelper())
        invite.setItems(found)
        // The invite list starts with its own header, and every found item is a plain ITEM.
        assertEquals(listOf(ItemViewType.INVITE_HEADER, ItemViewType.ITEM, ItemViewType.ITEM, ItemViewType.ITEM),
            (0 until invite.itemCount).map { ItemViewType.values()[invite.getItemViewType(it)] })
        // Taps user, chat, then user again. The recents end as [user, chat], so the repeated tap
        // adds no second entry.
        global.onItemClick(found[1])
        global.onItemClick(found[0])
        global.onItemClick(found[1])
        assertEquals(listOf(found[1], found[0]), recents.recents.toList())
    }
}
