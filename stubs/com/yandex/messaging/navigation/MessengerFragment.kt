// Stand-in for the chat SDK's MessengerFragment (the rest of the maker's library): a screen of the
// SDK's own activity, made of one brick built from the activity's component.
package com.yandex.messaging.navigation

import android.app.Activity
import com.yandex.messaging.activity.ActivityComponent
import unnamed.ProxyCheckDeferred

@Suppress("unused")
abstract class MessengerFragment<A>(
    private val activity: Activity,
    private val activityComponentAsync: ProxyCheckDeferred<out ActivityComponent>,
) {
    var arguments: A? = null
    var savedState: android.os.Bundle? = null

    abstract suspend fun createBrick(): Any

    fun activityComponentAsync(): ProxyCheckDeferred<out ActivityComponent> = activityComponentAsync

    fun screenArguments(): A = arguments!!
}
