// Stand-in for the chat SDK's SelectUsersComponent (the rest of the maker's library), the activity scope's user picker
// builder (the graph's pieces call the component RequestUserForActionFragmentComponent and its arguments
// SelectUsersArguments): the builder takes the fragment, the picker's arguments and the permission manager; the
// component gives the screen's brick.
package com.yandex.messaging.ui.selectusers

import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.RequestUserForActionArguments
import unnamed.RequestUserForActionBrick

interface SelectUsersComponent {
    fun brick(): RequestUserForActionBrick

    interface Builder {
        fun setArguments(arguments: RequestUserForActionArguments): Builder
        fun setFragment(fragment: Fragment): Builder
        fun setPermissionManager(permissionManager: PermissionManager): Builder
        fun build(): SelectUsersComponent
    }
}
