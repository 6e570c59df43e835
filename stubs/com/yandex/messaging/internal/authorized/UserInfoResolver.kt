// Stand-in for the chat SDK's UserInfoResolver and its flows (the rest of the maker's library): who resolves a
// user's info by id for its listeners; the flow of one user's info through a resolver (resolveUserInfo), and
// its first value (userInfoFlow, what "load if absent" waits for).
package com.yandex.messaging.internal.authorized

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import unnamed.Disposable
import unnamed.UserInfo

interface UserInfoResolver {
    fun interface Listener {
        fun onUserInfo(info: UserInfo)
    }

    fun subscribe(userId: String, listener: Listener): Disposable
}

fun resolveUserInfo(resolver: UserInfoResolver, userId: String): Flow<UserInfo> = callbackFlow {
    val subscription = resolver.subscribe(userId) { trySend(it) }
    awaitClose { subscription.dispose() }
}

fun UserInfoResolver.userInfoFlow(userId: String): Flow<UserInfo> = resolveUserInfo(this, userId).take(1)
