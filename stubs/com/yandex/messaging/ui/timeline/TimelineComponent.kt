// Stand-in for the chat SDK's TimelineComponent (the rest of the maker's library): the timeline scope of one chat
// screen and its builder, with the setters the graph's builder is given.
package com.yandex.messaging.ui.timeline

import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.messaging.ui.auth.AuthStarterBrick

interface TimelineComponent {
    interface Builder {
        fun setFragment(fragment: Fragment): Builder
        fun setTimelineArgs(timelineArgs: TimelineArguments): Builder
        fun setAuthStarterBrick(authStarterBrick: AuthStarterBrick): Builder
        fun setPermissionManager(permissionManager: PermissionManager): Builder
        fun build(): TimelineComponent
    }
}
