// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a thread's
// chat id is "<parent chat id>_<parent message timestamp>"; ThreadId splits it.
package com.yandex.messaging.internal.entities

open class ChatId(val id: String) {
    class ThreadId(threadChatId: String) : ChatId(threadChatId) {
        val parentChatId = ChatId(threadChatId.substringBeforeLast('_'))

        fun threadId() = id
    }

    fun forThread(messageTimestamp: Long) = ThreadId("${id}_$messageTimestamp")

    companion object {
        @JvmStatic fun fromString(chatId: String) = ChatId(chatId)
    }
}
