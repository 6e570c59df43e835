// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a thread's
// chat id is "<parent chat id>_<parent message timestamp>"; ThreadId splits it.
package com.yandex.messaging.internal.entities

open class ChatId(val id: String) {
    val value: String get() = id

    class ThreadId(threadChatId: String) : ChatId(threadChatId) {
        val parentChatId = ChatId(threadChatId.substringBeforeLast('_'))

        fun threadId() = id
    }

    /** A message of this chat, by the chat's id and the message's timestamp. */
    class LocalRef(private val chatId: String, val timestamp: Long) {
        fun localChatId() = chatId
    }

    fun toLocalMessageRef(timestamp: Long) = LocalRef(id, timestamp)

    fun forThread(messageTimestamp: Long) = ThreadId("${id}_$messageTimestamp")

    companion object {
        @JvmStatic fun fromString(chatId: String) = ChatId(chatId)

        /** A thread's id names its parent message ("<chat>_<timestamp>"); any other is a chat's. */
        @JvmStatic fun parse(chatId: String): ChatId =
            if (chatId.substringAfterLast('_', "").toLongOrNull() != null) ThreadId(chatId) else ChatId(chatId)
    }
}
