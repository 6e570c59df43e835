/*
 * Backs the process lock with a stored integer under the preference key process_lock; acquire is a
 * suspend call that writes 1 through the data holder.
 */
package unnamed

import androidx.datastore.preferences.core.intPreferencesKey

class ProcessLockRepository(dataHolderFactory: DataHolderFactory) : ProcessLock {

    private val lockStore = dataHolderFactory.createDataHolder(
            intPreferencesKey("process_lock")
    )

    override suspend fun acquire() {
        lockStore.set(1)
    }
}
