/*
 * Returns one identifier per instance: it reads the id from storage or, if none is stored,
 * generates a lowercase, hyphen-free UUID and saves it, caching the result in memory under a
 * mutex.
 */
package com.yandex.mob.domain

import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CronJobStore

class MobIdProvider(
    private val dataStorage: CronJobStore,
    private val onIdGenerated: suspend () -> Unit,
    // When set, the id is only read from storage and never generated here.
    private val preferStorage: Boolean,
) {
    /**
     * Volatile so that the lock-free check sees a value written inside the lock.
     */
    @Volatile
    private var cachedMobId: String? = null

    private val mutex = Mutex()

    /**
     * A 36-character UUID becomes 32 lowercase hex characters.
     */
    private fun generateId(): String =
        UUID.randomUUID().toString().lowercase().filterNot { it in REMOVED_CHARACTERS }

    suspend fun getMobId(): String {
        if (preferStorage) {
            return dataStorage.getUserId() ?: "Undefined"
        }

        cachedMobId?.let { return it }

        var id: String
        var idGenerated: Boolean

        mutex.withLock {
            // Checked again because another caller may have filled the cache while this one
            // waited.
            cachedMobId?.let {
                return it
            }

            val stored = dataStorage.getUserId()
            if (stored != null) {
                idGenerated = false
                id = stored
            } else {
                idGenerated = true
                id = generateId()
                dataStorage.setUserId(id)
            }

            cachedMobId = id
        }

        // Runs outside the lock, and only for the caller that generated the id.
        if (idGenerated) onIdGenerated()

        return id
    }

    companion object {
        private val REMOVED_CHARACTERS = listOf('-')
    }
}
