// Stand-in for the chat SDK's Actions (the rest of the maker's library): the user's actions the SDK
// carries out. A saved status is posted to the actions runner as an UpdateUserStatusAction; it also
// keeps the last status change.
package com.yandex.messaging.internal.actions

import com.yandex.messaging.domain.statuses.PersonalStatus
import dagger.internal.Provider
import unnamed.ActionsRunner
import unnamed.StatusData
import unnamed.StatusText
import kotlin.time.Duration

class Actions(private val runner: Provider<ActionsRunner>? = null) {
    var lastStatus: PersonalStatus? = null
        private set

    fun saveCustomStatus(original: PersonalStatus?, edited: PersonalStatus) {
        lastStatus = edited
        val seconds = if (edited.duration == Duration.INFINITE) 0L else edited.duration.inWholeSeconds
        runner?.get()?.post(UpdateUserStatusAction(StatusData(edited.availability, seconds, edited.customStatus)) {})
    }

    /** The chat actions asked for (name and chat), in order; the server that carries them out can't be had. */
    val performed = mutableListOf<Pair<String, Any>>()

    fun clearHistory(chat: com.yandex.messaging.ChatRequest) { performed += "clearHistory" to chat }
    fun leave(chat: com.yandex.messaging.ChatRequest) { performed += "leave" to chat }
    fun markUnread(chat: com.yandex.messaging.ChatRequest) { performed += "markUnread" to chat }
    fun markRead(chat: com.yandex.messaging.ChatRequest, message: unnamed.MessageIdHolder) { performed += "markRead" to (chat to message) }
    fun mute(chat: com.yandex.messaging.ChatRequest) { performed += "mute" to chat }
    fun unmute(chat: com.yandex.messaging.ChatRequest) { performed += "unmute" to chat }
    fun pin(chat: com.yandex.messaging.ChatRequest) { performed += "pin" to chat }
    fun unpin(chat: com.yandex.messaging.ChatRequest) { performed += "unpin" to chat }
    fun reloadUser() { performed += "reloadUser" to Unit }

    fun removeStatus(@Suppress("UNUSED_PARAMETER") statusText: StatusText) {
        lastStatus = null
    }
}
