// Stand-in for the chat SDK's ChatScopeHolder (the rest of the maker's library), a type the profile graph holds a
// provider of: the chats' scopes under the signed-in user; it keeps each chat's listeners until their subscription is
// disposed (the chat backend can't be had: nothing tells them of a chat yet).
package com.yandex.messaging.internal.authorized

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.net.Error
import unnamed.ChatComponents
import unnamed.Disposable

class ChatScopeHolder {
    interface Listener {
        fun onChatInfoUpdated(info: ChatInfo)

        fun onChatUpdated(info: ChatInfo, chatComponent: ChatComponents)

        fun onError(error: Error)
    }

    val listeners = mutableListOf<Pair<ChatRequest, Listener>>()

    fun subscribe(chat: ChatRequest, listener: Listener): Disposable {
        val entry = chat to listener
        listeners += entry
        return Disposable { listeners -= entry }
    }
}
