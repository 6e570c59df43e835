// Stand-in for the chat SDK's GetUserOnlineStatusUseCase (the rest of the maker's library): a user's online status,
// as the presence server (which can't be had) last gave it for that user.
package com.yandex.messaging.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.OnlineStatus

class GetUserOnlineStatusUseCase() {
    /** As the chat list's scopes make it: what they give is not read (this stand-in answers from what it is handed). */
    @Suppress("UNUSED_PARAMETER") constructor(vararg given: Any?) : this()

    private val statuses = mutableMapOf<String, MutableStateFlow<OnlineStatus?>>()

    private fun of(userId: String) = synchronized(statuses) { statuses.getOrPut(userId) { MutableStateFlow(null) } }

    internal fun update(userId: String, status: OnlineStatus) {
        of(userId).value = status
    }

    internal fun execute(userId: String): Flow<OnlineStatus> = of(userId).filterNotNull()

    internal fun observe(userId: String) = execute(userId)
}
