/*
 * Sends one analytics event, "cache size", whose arguments alternate label and value: database
 * size from the proxy, and chat, thread and message counts from the storage DAOs.
 */
package unnamed

import com.yandex.messaging.internal.storage.StorageComponent

class CacheSizeReporter(
    private val analytics: AnalyticsReporter,
    private val databaseProxy: DatabaseProxy,
    private val appDatabase: StorageComponent
) {
    /**
     * All four values are read on the calling thread before the event is sent.
     */
    fun reportCacheSize() {
        analytics.reportEvent(
            "cache size",
            "db size",
            databaseProxy.databaseSize(),
            "number of chats",
            appDatabase.chatsDao().countChats(),
            "number of threads",
            appDatabase.chatsDao().countThreads(),
            "number of messages",
            appDatabase.messagesDao().countMessages()
        )
    }
}
