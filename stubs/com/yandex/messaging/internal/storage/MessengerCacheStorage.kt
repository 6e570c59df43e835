// Stand-in for the chat SDK's MessengerCacheStorage (the rest of the maker's library), a type the
// profile graph holds a provider of: a cache of chat infos that reads back what it was given; given the
// store, it runs the facade's writes in a store transaction and then flushes their changes; it keeps
// the chats' messages that the facade saves.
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

    private var database: StorageComponent? = null
    private var cacheObserver = CacheObserver()

    constructor()

    constructor(database: StorageComponent, cacheObserver: CacheObserver) {
        this.database = database
        this.cacheObserver = cacheObserver
    }

    /** The chats' messages saved through the facade. */
    val messages: MutableList<com.yandex.messaging.internal.entities.Message> = java.util.concurrent.CopyOnWriteArrayList()

    internal fun getChat(chatId: String): ChatInfo? = chatInfos.values.firstOrNull { it.chatId == chatId }

    fun openStorageFacade() = MessengerStorageFacade(database, cacheObserver, messages)

    fun doWithTransaction(block: MessengerStorageFacade.() -> Unit) {
        val facade = MessengerStorageFacade(database!!, cacheObserver)
        database!!.runInTransaction { facade.block() }
        facade.flushChanges()
    }
}
