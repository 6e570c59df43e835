/*
 * Removes the given phone users from the cache in one transaction and reports how long that took,
 * in milliseconds, as an analytics event.
 */
package unnamed

import android.os.SystemClock
import com.yandex.messaging.internal.storage.MessengerCacheStorage

internal class PhoneContactsUpdater(
    private val cacheStorage: MessengerCacheStorage,
    private val analytics: AnalyticsReporter
) : ContactsInfoUpdater {

    override fun updatePhoneIds(phoneIds: Set<String>) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the measured
        // difference.
        val start = SystemClock.elapsedRealtime()
        cacheStorage.beginTransaction().use {
            it.removePhoneUsers(phoneIds)
            it.flushChanges()
        }
        val end = SystemClock.elapsedRealtime()
        analytics.reportEvent("tech contacts info updated", "time_diff", end - start)
    }
}
