// Stand-in for the chat SDK's SharingComponent (the rest of the maker's library): the sharing screen's scope as the
// activity scope names it (the graph's pieces call it SharingFragmentComponent): its builder takes the fragment, the
// arguments and a permission manager; SharingBrickComponent, the pieces' name for the component it builds, gives the
// screen's brick.
package com.yandex.messaging.ui.sharing

import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.SharingArguments

interface SharingComponent {
    interface Builder {
        fun setArguments(arguments: SharingArguments): Builder

        fun setFragment(fragment: Fragment): Builder

        fun setPermissionManager(permissionManager: PermissionManager): Builder

        fun build(): SharingComponent
    }
}

interface SharingBrickComponent : SharingComponent {
    fun getBrick(): SharingBrick
}
