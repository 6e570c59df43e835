// Stand-in for the chat SDK's user list (the rest of the maker's library): how a list is set up, and the list with its
// search as a brick: it keeps the users selected and tells its listener of each change of selection.
package com.yandex.messaging.ui.userlist

import com.yandex.bricks.BrickSlot
import com.yandex.messaging.internal.entities.BusinessItem
import unnamed.UserListListener

class UserListConfiguration(
    val mode: Mode,
    val paddingTop: Float = 0f,
    val fetchDepartments: Boolean = false,
    val observeWorkflows: Boolean = false,
    val userMenuProvider: unnamed.MemberMenuProvider? = null,
    val itemMenuProvider: unnamed.MemberMenuProvider? = null,
    val viewTypeOffset: Int = 0,
) {
    enum class Mode(val supportsSelection: Boolean = false) { Selectable(true), Default, Menu, SelectableIndicator(true) }
}

class UserListWithSearchBrick(private val listener: UserListListener, val configuration: UserListConfiguration) {
    /** As the user list's scope makes it: its rows' adapter is kept; the listener (its rows' delegate) comes last. */
    constructor(
        activity: android.app.Activity, contacts: Any?, suggest: Any?, businessSearch: Any?, adapter: UserListAdapter, displayUser: Any?,
        experimentConfig: Any?, userStatus: Any?, configuration: UserListConfiguration, dispatchers: Any?, listener: UserListListener,
    ) : this(listener, configuration) {
        this.adapter = adapter
    }

    var adapter: UserListAdapter? = null
        private set
    private val selected = mutableListOf<BusinessItem>()
    var slot: BrickSlot? = null
        private set

    fun attachTo(slot: BrickSlot) {
        this.slot = slot
    }

    fun selectItem(item: BusinessItem) {
        if (selected.none { it.id == item.id }) {
            selected += item
            listener.onItemSelectionChanged(item, true)
        }
    }

    fun deselectItem(item: BusinessItem) {
        if (selected.removeAll { it.id == item.id }) listener.onItemSelectionChanged(item, false)
    }

    fun invite() = listener.onInviteClick()
}
