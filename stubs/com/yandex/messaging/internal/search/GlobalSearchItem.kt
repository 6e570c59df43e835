// Stand-in for the chat SDK's GlobalSearchItem (the rest of the maker's library): a row of the global search: a
// header, or a chat, user or message found (by id).
package com.yandex.messaging.internal.search

sealed class GlobalSearchItem {
    data class Header(val title: String) : GlobalSearchItem()

    data class Chat(val chatId: String) : GlobalSearchItem()

    data class User(val userId: String) : GlobalSearchItem()

    data class Message(val chatId: String, val timestamp: Long, val authorId: String = "", val isOwn: Boolean = false, val text: String = "") : GlobalSearchItem() {
        /** The found message's ref (the message row reads its timestamp). */
        val messageRef get() = com.yandex.messaging.internal.LocalMessageRef(timestamp, null, chatId, null)
    }
}
