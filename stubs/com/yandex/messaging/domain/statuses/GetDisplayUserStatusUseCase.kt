// Stand-in for the chat SDK's GetDisplayUserStatusUseCase (the maker's library), a use case the mention list and the
// chat menu are given: a user's status as shown, as it was last handed for that user (the server can't be had).
package com.yandex.messaging.domain.statuses

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.DisplayUserStatus

class GetDisplayUserStatusUseCase() {
    /** As the chat list's scopes make it: what they give is not read (this stand-in answers from what it is handed). */
    @Suppress("UNUSED_PARAMETER") constructor(vararg given: Any?) : this()

    data class Params(val userId: String, val full: Boolean = false)

    private val statuses = mutableMapOf<String, MutableStateFlow<DisplayUserStatus?>>()

    private fun status(userId: String) = synchronized(statuses) { statuses.getOrPut(userId) { MutableStateFlow(null) } }

    fun update(userId: String, status: DisplayUserStatus) {
        status(userId).value = status
    }

    fun execute(params: Params): Flow<DisplayUserStatus> = status(params.userId).filterNotNull()

    operator fun invoke(params: Params) = execute(params)

    fun observe(params: Params) = execute(params)
}
