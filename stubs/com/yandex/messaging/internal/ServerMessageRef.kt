// Stand-in for the chat SDK (the maker's library): a message as the server knows it, by chat and timestamp.
package com.yandex.messaging.internal

data class ServerMessageRef(val chatId: String, val timestamp: Long) {
    val requiredChatId get() = chatId
}
