/*
 * Finds the notification channel group with the fixed passport group id, returning null when no
 * such group exists.
 */
package com.yandex.passport.internal.push

import android.app.NotificationChannelGroup
import android.os.Build
import androidx.core.app.NotificationManagerCompat

private fun NotificationManagerCompat.findNotificationChannelGroup(channelGroupId: String): NotificationChannelGroup? {
    // Before API 28 there is no direct lookup by id, so the whole list of groups is scanned.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        notificationChannelGroups.firstOrNull { it.id == channelGroupId }
    } else {
        getNotificationChannelGroup(channelGroupId)
    }
}

fun NotificationManagerCompat.getPassportChannelGroup(): NotificationChannelGroup? {
    return findNotificationChannelGroup("passport_channel_group_id")
}
