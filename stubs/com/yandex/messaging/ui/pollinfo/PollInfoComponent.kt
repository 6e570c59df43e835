// Stand-in for the chat SDK's PollInfoComponent (the rest of the maker's library): a poll's info screen's scope; its
// builder takes the activity, the permission manager, the poll and its settings.
package com.yandex.messaging.ui.pollinfo

import android.app.Activity
import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.PollSettings
import unnamed.PollSource

interface PollInfoComponent {
    interface Builder {
        fun activity(activity: Activity): Builder

        fun permissionManager(manager: PermissionManager): Builder

        fun pollSource(pollSource: PollSource): Builder

        fun pollSettings(pollSettings: PollSettings): Builder

        fun build(): PollInfoComponent
    }
}
