// Stand-in for the writes of MessengerStorageFacade that the status repository makes (the first-commit facade
// waits in pending/ for its updaters): a user's status goes into the store's status table, and flushChanges
// tells the cache observer whose status changed.
package com.yandex.messaging.internal.storage

import java.io.Closeable
import unnamed.UserStatusEntity

class MessengerStorageFacade(private val database: StorageComponent, private val cacheObserver: CacheObserver) : Closeable {
    private val changedStatuses = linkedSetOf<String>()

    fun saveUserStatus(userStatus: UserStatusEntity) {
        database.statusStorage().save(userStatus)
        changedStatuses += userStatus.guid
    }

    fun flushChanges() {
        changedStatuses.forEach(cacheObserver::notifyUserStatusChanged)
        changedStatuses.clear()
    }

    override fun close() {}
}
