/*
 * Reports whether the app may show notifications at all, and which channels in the passport
 * channel group the user has turned off.
 */
package com.yandex.passport.internal.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

internal class NotificationChannelHelper2(context: Context) {

    private val notificationManager = NotificationManagerCompat.from(context)

    fun areNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    fun getBlockedChannelIds(): List<String> {
        // A missing group or one with no channels yields an empty list. A channel counts as
        // blocked only when its importance is IMPORTANCE_NONE.
        val channels = notificationManager.getPassportChannelGroup()?.channels ?: return emptyList()
        return channels
            .filter { it.importance == NotificationManager.IMPORTANCE_NONE }
            .map { it.id }
    }
}
