// Stand-in for the writes of MessengerStorageFacade that the status repository makes (the first-commit facade
// waits in pending/ for its updaters): a user's status goes into the store's status table, and flushChanges
// tells the cache observer whose status changed; a chat's messages go into the cache's messages.
package com.yandex.messaging.internal.storage

import java.io.Closeable
import com.yandex.messaging.internal.entities.Message
import unnamed.PersistentChat
import unnamed.UserStatusEntity

class MessengerStorageFacade(
    private val database: StorageComponent?,
    private val cacheObserver: CacheObserver,
    private val messages: MutableList<Message> = mutableListOf(),
) : Closeable {
    private val changedStatuses = linkedSetOf<String>()

    fun saveUserStatus(userStatus: UserStatusEntity) {
        database!!.statusStorage().save(userStatus)
        changedStatuses += userStatus.guid
    }

    fun saveMessage(chat: PersistentChat, message: Message, isFromServer: Boolean) {
        messages.removeAll { it.chatId == chat.chatId && it.timestamp == message.timestamp }
        messages += message
    }

    fun flushChanges() {
        changedStatuses.forEach(cacheObserver::notifyUserStatusChanged)
        changedStatuses.clear()
    }

    override fun close() {}
}
