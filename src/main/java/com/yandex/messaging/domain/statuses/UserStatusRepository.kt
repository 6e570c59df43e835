/*
 * Keeps user statuses in the local status storage and exposes them as flows, with an in-memory
 * override for the current user's own status while a post is in flight. postPersonalStatus sets
 * that override in personalStatusState, reports the change and sends a request. On success it
 * writes the status through saveRemoteStatus and clears the override; on error it only clears it.
 * saveRemoteStatus can also store statuses for other guids, and it replaces a stored row only when
 * the incoming timestamp is newer. observeUserStatus chooses the personal flow for the current
 * guid and a cache-only flow for any other guid, and both flows strip custom statuses while the
 * feature toggle is off.
 */
package com.yandex.messaging.domain.statuses

import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.proto.PostMessageResponse
import com.yandex.messaging.core.net.entities.proto.message.ClientMessage
import com.yandex.messaging.core.net.entities.proto.message.CustomStatusMessage
import com.yandex.messaging.core.net.entities.proto.message.UserStatusMessage
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.internal.storage.userStatusChangesFlow
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Assertions
import unnamed.FeatureProvider
import unnamed.PersonalStatusData
import unnamed.PostMessageRequest
import unnamed.StatusFeature
import unnamed.UserStatusEntity
import unnamed.Logger
import unnamed.MessengerConnection
import unnamed.UserStatusReporter
import unnamed.Credentials
import unnamed.StatusStorage
import unnamed.Durations
import unnamed.toNotificationMode

/** Class being responsible for updating users' statuses in a local database. */
class UserStatusRepository(
    private val connection: MessengerConnection,
    private val logger: Logger,
    private val cacheObserver: CacheObserver,
    private val messengerCacheStorage: MessengerCacheStorage,
    database: StorageComponent,
    credentials: Credentials,
    private val userStatusReporter: UserStatusReporter,
    private val customStatusesController: CustomStatusesController,
    private val customStatusesFeatureToggle: FeatureProvider<StatusFeature>
) {
    private val statusStorage: StatusStorage = database.statusStorage()
    /**
     * Captured once at construction; the personal lookups and the guid check in observeUserStatus
     * all use this value.
     */
    private val currentUserGuid: String = credentials.guid

    // Status that is being posted and not yet confirmed or rejected by the server
    private val personalStatusState = MutableStateFlow<UserStatus?>(null)

    /**
     * Get the current user status from the local database or null if we don't have the status.
     */
    val personalStatus: UserStatus?
        get() {
            // Returns null when no row is stored, even if a post is pending, so the override only
            // shows once the database already has a row for the current user.
            val entity = statusStorage.findByGuid(currentUserGuid) ?: return null
            return personalStatusState.value ?: UserStatus.fromEntity(currentUserGuid, entity)
        }

    /**
     * Values from observeFlow are used only as triggers: each one makes emitBlock re-read the
     * current state, and there is also one read at the start before any trigger arrives.
     */
    private fun emitUserStatusFlow(
        emitBlock: () -> UserStatus?,
        observeFlow: Flow<*>
    ): Flow<UserStatus?> {
        return flow {
            emit(emitBlock())
            observeFlow.collect {
                emit(emitBlock())
            }
        }.map {
            // The toggle is read on every emission, so a change takes effect at the next trigger.
            // When it is off, the custom status is dropped, Default availability gets
            // Durations.defaultDuration, other availabilities keep their duration, and null passes
            // through unchanged.
            val isFeatureToggleEnabled = customStatusesFeatureToggle.get().isEnabled()
            if (!isFeatureToggleEnabled) {
                it?.copy(
                    duration = if (it.availability == StatusAvailability.Default) Durations.defaultDuration else it.duration,
                    customStatus = null
                )
            } else {
                it
            }
        }
    }

    /**
     * Re-reads only on cache changes for this guid and emits null while no row exists.
     */
    private fun observeNonPersonalStatus(guid: String) = emitUserStatusFlow(
        emitBlock = {
            statusStorage.findByGuid(guid)?.let { UserStatus.fromEntity(guid, it) }
        },
        observeFlow = cacheObserver.userStatusChangesFlow(guid)
    )

    /**
     * The pending override takes precedence over the stored row. Merging personalStatusState into
     * the triggers makes both setting and clearing the override cause a re-read.
     */
    private fun observePersonalStatus() = emitUserStatusFlow(
        emitBlock = {
            personalStatusState.value
                ?: statusStorage.findByGuid(currentUserGuid)
                    ?.let { UserStatus.fromEntity(currentUserGuid, it) }
        },
        observeFlow = merge(
            personalStatusState,
            cacheObserver.userStatusChangesFlow(currentUserGuid)
        ).distinctUntilChanged()
    )

    /**
     * Post current user status.
     *
     * If we successfully post the status, [onComplete] will be called with isError = false.
     * On error, [onComplete] will be called with isError = true.
     *
     * The new status ([statusData]) is used as the current status while it is being posted.
     * Afterwards, this method considers the current user status to be the one stored in the local database.
     */
    fun postPersonalStatus(statusData: PersonalStatusData, onComplete: (isError: Boolean) -> Unit): Cancelable {
        // Set before sending, so observers of the current user see the new status immediately,
        // stamped with the local wall-clock time in milliseconds. isMuted is true only when the
        // notification mode equals 1.
        personalStatusState.value = UserStatus(
            timestamp = Calendar.getInstance().time.time,
            availability = statusData.availability,
            isMuted = statusData.availability.toNotificationMode() == 1,
            customStatus = statusData.customStatus
        )
        // Reported before the outcome is known, so it happens on both success and failure.
        userStatusReporter.reportStatusChange(statusData.availability, statusData.duration)
        return connection.send(object : PostMessageRequest() {

            override fun buildMessage(): ClientMessage = ClientMessage().apply {
                // Duration goes through toLong().toInt(), so it is narrowed to Int.
                userStatus = UserStatusMessage(
                    statusData.availability.protoValue,
                    statusData.availability.toNotificationMode(),
                    statusData.duration.toLong().toInt(),
                    statusData.customStatus?.let {
                        CustomStatusMessage(
                            it.emoji,
                            it.text
                        )
                    }
                )
            }

            override fun onSuccess(response: PostMessageResponse) {
                logger.log("new status ${statusData.availability}, duration ${statusData.duration.toLong()}, custom status: ${statusData.customStatus}")
                // The save uses the server timestamp. If the response has none, -1L is passed;
                // when no row exists, the stored side is also -1, and -1 > -1 fails, so nothing is
                // saved.
                saveRemoteStatus(
                    currentUserGuid,
                    UserStatusMessage(
                        statusData.availability.protoValue,
                        statusData.availability.toNotificationMode(),
                        statusData.duration.toLong().toInt(),
                        statusData.customStatus?.let {
                            CustomStatusMessage(
                                it.emoji,
                                it.text
                            )
                        }
                    ),
                    response.messageInfo?.timestamp ?: -1L
                )
                // Clearing the override makes the personal flow fall back to the stored row;
                // saveRemoteStatus may already have cleared it.
                personalStatusState.value = null
                // The preset is picked up only after a successful post that carried a custom
                // status.
                statusData.customStatus?.let { customStatusesController.pickUpPreset(it) }
                onComplete(false)
            }

            override fun onError(errorResponse: PostMessageResponse): Boolean {
                logger.log("error when setting a new status: ${errorResponse.details}")
                personalStatusState.value = null
                onComplete(true)
                return true
            }
        })
    }

    /**
     * Save the status to the local database.
     *
     * If we generated a new status on the client (by this user action) and a new status arrived
     * from the server (for example, it may also be the status of this user saved to the server),
     * we keep the one that has a newer timestamp.
     */
    fun saveRemoteStatus(userGuid: String, statusMessage: UserStatusMessage, timestamp: Long) {
        // The lookup, comparison and write all run inside one transaction.
        messengerCacheStorage.doWithTransaction {
            val status = statusStorage.findByGuid(userGuid)
            val currentStatusTimestamp = status?.timestamp ?: -1L
            // Only a strictly newer timestamp wins. For example, with a stored value of 100, an
            // incoming 100 is ignored and 101 is saved. A missing row counts as -1, so any
            // timestamp of 0 or more is saved.
            if (timestamp > currentStatusTimestamp) {
                val newStatus = UserStatusEntity(
                    guid = userGuid,
                    timestamp = timestamp,
                    availability = statusMessage.availability,
                    isMuted = statusMessage.notificationMode,
                    duration = statusMessage.duration,
                    customStatusText = statusMessage.customStatus?.text,
                    customStatusEmoji = statusMessage.customStatus?.emoji
                )

                saveUserStatus(newStatus)
                // Cleared only when the current user's own status is saved.
                if (userGuid == currentUserGuid) personalStatusState.value = null
                logger.log("User status was saved into db: $statusMessage")
                userStatusReporter.reportSaved(newStatus)
            } else {
                // This branch is reached with no stored row only when the incoming timestamp is -1
                // or lower.
                if (!Assertions.isDisabled() && status == null) {
                    Assertions.fail("We shouldn't ignore new status if current is null")
                }
                // The ignored report needs the existing row's id, so it is sent only when a row
                // exists.
                status?.let {
                    userStatusReporter.reportIgnored(
                        currentStatusTimestamp, it.id, timestamp, statusMessage.availability
                    )
                }
                logger.log("Ignored $statusMessage while trying to be saved into db")
            }
        }
    }

    /** Observe the user status from the local database; emits null if the local database doesn't have the status. */
    fun observeUserStatus(userGuid: String): Flow<UserStatus?> {
        // Only the current user's guid gets the flow that honours the pending override.
        return if (userGuid == currentUserGuid)
            observePersonalStatus()
        else
            observeNonPersonalStatus(userGuid)
    }

    companion object {
        /**
         * A status for the case when a user doesn't have any status
         */
        private val emptyStatus = UserStatus()

        /** A default status. */
        fun getDefaultStatus() = emptyStatus
    }
}
