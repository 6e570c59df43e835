/*
 * Builds its EditStatusBrick asynchronously: it awaits the activity component, then gets a
 * statuses component for this fragment and its screen arguments, and returns that component's
 * brick.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import com.yandex.messaging.activity.ActivityComponent
import com.yandex.messaging.navigation.MessengerFragment
import unnamed.ProxyCheckDeferred

class EditStatusFragment(
    activity: Activity,
    activityComponentAsync: ProxyCheckDeferred<out ActivityComponent>
) : MessengerFragment<EditStatusArguments>(activity, activityComponentAsync) {

    override suspend fun createBrick(): EditStatusBrick {
        val messagingComponent = activityComponentAsync().await()
        return messagingComponent.statusesComponent
            .fragment(this)
            .arguments(screenArguments())
            .build()
            .brick()
    }
}
