// Stand-in for the chat SDK's Actions (the rest of the maker's library): the user's actions the SDK
// carries out; the server is not rebuilt, so it keeps the last status change.
package com.yandex.messaging.internal.actions

import com.yandex.messaging.domain.statuses.PersonalStatus
import unnamed.StatusText

class Actions {
    var lastStatus: PersonalStatus? = null
        private set

    fun saveCustomStatus(original: PersonalStatus?, edited: PersonalStatus) {
        lastStatus = edited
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
