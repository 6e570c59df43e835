/*
 * Adapter for the invite section, built on the same base as the global results but with an
 * invite-group header. Only header items get their own view type here. There is no recents step,
 * so clicks go straight to the base adapter.
 */
package com.yandex.messaging.ui.globalsearch.recycler

import android.app.Activity
import com.yandex.messaging.R
import com.yandex.messaging.internal.search.GlobalSearchItem
import unnamed.GlobalSearchViewHolderFactory
import unnamed.InviteHelper
import unnamed.MenuPresenterFactory
import unnamed.Router

class GlobalInviteAdapter(
    activity: Activity,
    viewHolderFactory: GlobalSearchViewHolderFactory,
    menuPresenterFactory: MenuPresenterFactory,
    router: Router,
    inviteHelper: InviteHelper
) : GlobalSearchBaseAdapter(viewHolderFactory, menuPresenterFactory, router, inviteHelper) {

    private val inviteHeader = GlobalSearchItem.Header(
        activity.resources.getString(R.string.global_search_invite_group_title)
    )

    override fun getHeader() = inviteHeader

    override fun getItemViewType(position: Int): Int {
        // Headers map to INVITE_HEADER, and every other item keeps the base adapter's type.
        return when (items[position] as GlobalSearchItem) {
            is GlobalSearchItem.Header -> ItemViewType.INVITE_HEADER.ordinal
            else -> return super.getItemViewType(position)
        }
    }
}
