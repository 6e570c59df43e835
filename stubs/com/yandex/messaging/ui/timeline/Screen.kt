// Stand-in for the chat SDK's timeline Screen (the rest of the maker's library): a chat screen to go to, and from where.
package com.yandex.messaging.ui.timeline

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.metrica.ChatScreenAnchor

class Screen(val anchor: ChatScreenAnchor, val chatRequest: ChatRequest) {
    fun toChatOpenArguments() = ChatOpenArguments(chatRequest, anchor.name, null, null, null, null)
}
