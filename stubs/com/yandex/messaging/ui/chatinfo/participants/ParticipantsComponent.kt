// Stand-in for the chat SDK's ParticipantsComponent (the rest of the maker's library), the activity scope's chat
// participants builder (the graph's pieces call it ChatParticipantsComponent and its arguments, given as its
// dependency, ParticipantsCallbacks): it takes the fragment, the permission manager and the arguments; the component
// gives the screen's brick.
package com.yandex.messaging.ui.chatinfo.participants

import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.ParticipantsArguments

interface ParticipantsComponent {
    fun brick(): ParticipantsBrick

    interface Builder {
        fun setDependency(dependency: ParticipantsArguments): Builder
        fun setFragment(fragment: Fragment): Builder
        fun setPermissionManager(permissionManager: PermissionManager): Builder
        fun build(): ParticipantsComponent
    }
}
