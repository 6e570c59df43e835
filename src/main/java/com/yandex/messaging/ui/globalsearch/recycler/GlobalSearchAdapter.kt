/*
 * Adapter for global search results with its own header. A clicked item is first added to recents
 * and then passed on to the base click handling. Header, chat and user items map to the GLOBAL_
 * view types, and every other item falls back to the base adapter's type.
 */
package com.yandex.messaging.ui.globalsearch.recycler

import android.app.Activity
import com.yandex.messaging.R
import com.yandex.messaging.internal.search.GlobalSearchItem
import com.yandex.messaging.internal.search.domain.AddGlobalSearchItemToRecents
import unnamed.GlobalSearchViewHolderFactory
import unnamed.InviteHelper
import unnamed.MenuPresenterFactory
import unnamed.Router

class GlobalSearchAdapter(
    activity: Activity,
    viewHolderFactory: GlobalSearchViewHolderFactory,
    menuPresenterFactory: MenuPresenterFactory,
    router: Router,
    inviteHelper: InviteHelper,
    private val addGlobalSearchItemToRecents: AddGlobalSearchItemToRecents
) : GlobalSearchBaseAdapter(viewHolderFactory, menuPresenterFactory, router, inviteHelper) {

    private val globalHeader = GlobalSearchItem.Header(
        activity.resources.getString(R.string.global_search_global_results)
    )

    override fun onItemClick(item: GlobalSearchItem) {
        // Recents are recorded before the base adapter handles the click.
        addGlobalSearchItemToRecents(item)
        super.onItemClick(item)
    }

    override fun getHeader() = globalHeader

    override fun getItemViewType(position: Int): Int {
        // Matched branches return their ItemViewType ordinal; the else branch returns the base
        // adapter's value directly, without taking an ordinal.
        return when (items[position] as GlobalSearchItem) {
            is GlobalSearchItem.Header -> ItemViewType.GLOBAL_HEADER
            is GlobalSearchItem.Chat -> ItemViewType.GLOBAL_CHAT
            is GlobalSearchItem.User -> ItemViewType.GLOBAL_USER
            else -> return super.getItemViewType(position)
        }.ordinal
    }
}
