/*
 * A Robolectric test builds the user list adapter twice, once per mode, with the same recording
 * delegate and the same two items, a user and a group. Each click goes through a freshly created
 * and bound holder. The test compares the delegate's full log, so the order of calls across both
 * adapters matters.
 */
package com.yandex.messaging.ui.userlist

import android.app.Activity
import android.widget.FrameLayout
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.avatar.GroupAvatarProvider
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.ui.userlist.UserListAdapter.BusinessContentItem
import com.yandex.messaging.user.GetUserOnlineStatusUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DispatcherProvider
import unnamed.DisplayUserObservable
import unnamed.ExperimentConfig
import unnamed.GetDisplayStatusTextUseCase
import unnamed.StatusesToggle
import unnamed.UserListDelegate

/** The user list's rows: in a selecting list a click toggles the row's selection; otherwise it opens the item. */
@RunWith(RobolectricTestRunner::class)
class UserListSelectionRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val told = mutableListOf<String>()
    /**
     * Logs each callback with the item's id, and selection callbacks also with the new state.
     */
    private val delegate = object : UserListDelegate {
        override fun onInviteClick() { told += "invite" }
        override fun onItemSelected(item: BusinessItem, isSelected: Boolean) { told += "${item.id} selected=$isSelected" }
        override fun onItemClick(item: BusinessItem) { told += "open ${item.id}" }
    }

    /**
     * Only the mode differs between the two adapters.
     */
    private fun adapter(mode: UserListConfiguration.Mode) = UserListAdapter(activity, DisplayUserObservable(), delegate,
        GetUserOnlineStatusUseCase(), GetDisplayUserStatusUseCase(), GetDisplayStatusTextUseCase(), { StatusesToggle(false) },
        UserListConfiguration(mode), GroupAvatarProvider(), CalcCurrentUserWorkflowUseCase(), DispatcherProvider(), ExperimentConfig())

    /**
     * A new holder is created with the position's view type and bound before each click. A second
     * click on the same row therefore sees the adapter's selection state, not state left in a
     * holder.
     */
    private fun clickRow(adapter: UserListAdapter, position: Int) {
        val row = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
        adapter.onBindViewHolder(row, position)
        row.itemView.performClick()
    }

    @Test
    fun aClickTogglesSelectionInASelectingListAndOpensTheItemOtherwise() {
        // The group item with id 7 reports its id as group/7.
        val items = listOf(BusinessContentItem.create(BusinessItem.User("u1")), BusinessContentItem.create(BusinessItem.Group(7, "Team")))
        val selecting = adapter(UserListConfiguration.Mode.Selectable).apply { submitItems(items) }
        clickRow(selecting, 0)
        // The second click on u1 turns its selection back off.
        clickRow(selecting, 0)
        clickRow(selecting, 1)
        val plain = adapter(UserListConfiguration.Mode.Default).apply { submitItems(items) }
        // In Default mode the click opens u1 and reports no selection.
        clickRow(plain, 0)
        assertEquals(listOf("u1 selected=true", "u1 selected=false", "group/7 selected=true", "open u1"), told)
    }
}
