/*
 * Hosts the group participants screen as a messenger fragment. createBrick suspends until the
 * activity component is ready. It then builds a participants component from this fragment, its
 * screen arguments and its saved state, and returns that component's brick.
 */
package com.yandex.messaging.ui.chatinfo.participants.group

import android.app.Activity
import com.yandex.messaging.activity.ActivityComponent
import com.yandex.messaging.navigation.MessengerFragment
import unnamed.GroupParticipantsArguments
import unnamed.ProxyCheckDeferred

internal class GroupParticipantsFragment(
    activity: Activity,
    activityComponentAsync: ProxyCheckDeferred<out ActivityComponent>
) : MessengerFragment<GroupParticipantsArguments>(activity, activityComponentAsync) {

    override suspend fun createBrick(): GroupParticipantsBrick {
        val componentImpl = activityComponentAsync().await()
        return componentImpl.groupParticipantsComponent.fragment(this)
            .arguments(screenArguments())
            .savedState(savedState)
            .build()
            .brick()
    }
}
