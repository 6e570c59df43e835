/*
 * Bridges push data to coroutine callers: fcmPushToken turns the callback-based token request into
 * a suspend call, and incoming notifications are kept in a state flow that remoteNotificationsFlow
 * exposes.
 */
package ru.yandex.yx_mob.pigeon

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import unnamed.RemoteNotificationsProvider
import kotlinx.coroutines.Dispatchers

class MobRemoteNotificationsProviderImpl(
    private val fcmTokenProviderBinder: FcmTokenProviderBinder,
) : RemoteNotificationsProvider, RemoteNotificationHandlerBinder {

    /**
     * Starts as null so the flow has no value before the first notification, and a state flow
     * keeps only the latest map.
     */
    private val remoteNotifications = MutableStateFlow<Map<String, String>?>(null)

    override suspend fun fcmPushToken(): String? {
        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                fcmTokenProviderBinder.getFcmToken {
                    // A failed token result resumes with null instead of throwing.
                    continuation.resume(
                        it.getOrNull()
                    )
                }
            }
        }
    }

    override fun handleRemoteNotification(remoteNotification: Map<String, String?>) {
        remoteNotifications.value = remoteNotification.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }

    override fun remoteNotificationsFlow(): Flow<Map<String, String>> {
        return remoteNotifications.asStateFlow().filterNotNull()
    }

}
