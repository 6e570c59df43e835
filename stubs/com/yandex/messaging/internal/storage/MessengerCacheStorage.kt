// Stand-in for the chat SDK's MessengerCacheStorage (the rest of the maker's library), a type the
// profile graph holds a provider of: a cache of chat infos that reads back what it was given.
package com.yandex.messaging.internal.storage

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.ChatInfo
import java.util.concurrent.ConcurrentHashMap

class MessengerCacheStorage {
    private val chatInfos = ConcurrentHashMap<ChatRequest, ChatInfo>()

    internal fun interface CacheReader {
        fun getChatInfo(chat: ChatRequest): ChatInfo?
    }

    internal fun saveChatInfo(chat: ChatRequest, info: ChatInfo) {
        chatInfos[chat] = info
    }

    internal fun <T> read(block: (CacheReader) -> T?): T? = block(CacheReader { chatInfos[it] })
}
