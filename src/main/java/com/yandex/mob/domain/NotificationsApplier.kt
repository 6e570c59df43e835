/*
 * Reconciles incoming notifications with a timestamped cache of already-seen ids and decides which
 * ones still need handling. apply drops expired cache entries, picks out notifications whose ids
 * are not in the cache, puts fresh entries for them at the front, and cuts the list to a count
 * limit. It reports how many entries were removed and why.
 */
package com.yandex.mob.domain

import com.yandex.mob.model.Notification2
import com.yandex.mob.reporting.MobNotificationsTrimReason
import unnamed.MobConfigSource
import unnamed.NotificationCacheEntry

class NotificationsApplier {

    data class AppliedNotifications(
        val removedCount: Int,
        val reasons: List<MobNotificationsTrimReason>,
        val newNotificationsCache: List<NotificationCacheEntry>,
        val notificationsToHandle: List<Notification2>
    )

    suspend fun apply(
        config: MobConfigSource,
        now: Long,
        cache: List<NotificationCacheEntry>,
        notifications: List<Notification2>
    ): AppliedNotifications {
        /**
         * Duplicate ids collapse to one item, with the last duplicate's value kept at the first
         * one's position: [a1, b, a2] gives [a2, b].
         */
        val sourceNotifications = notifications.associateBy { it.id }.map { it.value }
        val notExpiredNotifications = cache.filterNot { cachedNotification ->
            notificationTtlExpired(
                config = config,
                now = now,
                notification = cachedNotification
            )
        }
        /**
         * This checks against the whole cache, expired entries included, so a notification whose
         * entry expires in this call is not handled again yet.
         */
        val field = notificationsToHandle(sourceNotifications, cache)
        // Newly seen notifications go in front of the cache entries that are still alive
        val updatedCache = createCacheEntries(
            now = now,
            notifications = field
        ) + notExpiredNotifications
        /**
         * Newest entries come first, so the oldest survivors are cut. New entries cut here are
         * still returned for handling.
         */
        val plane = updatedCache.take(config.getVersion())

        val expiredCount = cache.size - notExpiredNotifications.size
        val trimmedCount = updatedCache.size - plane.size

        /**
         * Example: 5 cached with 2 expired, 2 new, limit 4 gives 5 entries, 1 trimmed, 3 removed
         * and both reasons.
         */
        val (removedNotificationsCount, reasons) = if (expiredCount > 0 && trimmedCount > 0) {
            val total = expiredCount + trimmedCount
            total to listOf(
                MobNotificationsTrimReason.ExpirationInterval,
                MobNotificationsTrimReason.CountLimit
            )
        } else if (expiredCount > 0) {
            expiredCount to listOf(MobNotificationsTrimReason.ExpirationInterval)
        } else if (trimmedCount > 0) {
            trimmedCount to listOf(MobNotificationsTrimReason.CountLimit)
        } else {
            0 to emptyList()
        }


        return AppliedNotifications(
            removedCount = removedNotificationsCount,
            reasons = reasons,
            newNotificationsCache = plane,
            notificationsToHandle = field
        )
    }

    private fun notificationsToHandle(
        notifications: List<Notification2>,
        cache: List<NotificationCacheEntry>
    ): List<Notification2> {
        return notifications.filterNot { notification ->
            cache.any { it.id == notification.id }
        }
    }

    private fun createCacheEntries(
        now: Long,
        notifications: List<Notification2>
    ): List<NotificationCacheEntry> {
        return notifications.map { notification ->
            NotificationCacheEntry(
                id = notification.id,
                timestamp = now
            )
        }
    }

    private suspend fun notificationTtlExpired(
        config: MobConfigSource,
        now: Long,
        notification: NotificationCacheEntry
    ): Boolean {
        // Strict comparison: with now=100, timestamp=40 and a limit of 60, age is 60, so the entry
        // is kept.
        val age = now - notification.timestamp
        return age > config.getRetryCount()
    }
}
