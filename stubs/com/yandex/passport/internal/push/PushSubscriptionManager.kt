// Stand-in for the sign-in library's push subscription managers (a sign-in and push service is not
// rebuilt here): the accounts subscribed to the account pushes, kept in memory.
package com.yandex.passport.internal.push

import com.yandex.passport.internal.entities.Uid

interface PushSubscriptionManager {
    suspend fun subscribe(uid: Uid)
    suspend fun unsubscribe()
    suspend fun forceUpdate(uid: Uid?)
}

open class GreatAgainPushSubscriptionManager : PushSubscriptionManager {
    val subscribed = linkedSetOf<Uid>()

    override suspend fun subscribe(uid: Uid) {
        subscribed += uid
    }

    override suspend fun unsubscribe() = subscribed.clear()

    /** Subscribes [uid] anew, if given, keeping the others. */
    override suspend fun forceUpdate(uid: Uid?) {
        uid?.let { subscribed += it }
    }
}
