/*
 * Turns UserScopeBridge's callback subscription into a Flow of AuthorizedDependencies.
 * awaitUserComponent suspends until the first value arrives; first() then cancels the flow, and
 * awaitClose closes the bridge subscription.
 */
package com.yandex.messaging.internal.suspend.extensions

import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.internal.authorized.UserScopeBridge
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import unnamed.Subscription

internal suspend fun UserScopeBridge.awaitUserComponent() = userComponentFlow().first()


internal fun UserScopeBridge.userComponentFlow() = channelFlow<AuthorizedDependencies> {
    val disposable = subscribe(
    object : UserScopeBridge.Callback {
        override fun onUserComponent(it: AuthorizedDependencies): Subscription {
            trySend(it)
            return Subscription.DISPOSED
        }
    })

    awaitClose {
        // subscribe can return null, so the close is guarded.
        disposable?.close()
    }
}
