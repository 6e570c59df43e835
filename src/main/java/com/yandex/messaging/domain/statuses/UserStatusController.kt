/*
 * Gates the user's own status and other users' statuses behind two feature toggles, and hands the
 * storage and network work to the repository and the subscription manager. Updates are posted only
 * while statuses are enabled; updates that carry text also need the custom-status toggle. Each
 * mirror message is saved to both collaborators with the same guid and timestamp. A subscription
 * pairs a manager subscription with a repository observation, and both end when collection stops.
 */
package com.yandex.messaging.domain.statuses

import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.proto.message.UserStatusMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DispatcherProvider
import unnamed.FeatureProvider
import unnamed.Logger
import unnamed.StatusData
import unnamed.StatusFeature
import unnamed.StatusText
import unnamed.StatusesFeature
import unnamed.UserStatusDefaults

internal class UserStatusController(
    private val userStatusSubscriptionManager: UserStatusSubscriptionManager,
    private val userStatusRepository: UserStatusRepository,
    private val dispatchers: DispatcherProvider,
    private val logger: Logger,
    private val statusesToggle: FeatureProvider<StatusesFeature>,
    private val customStatusesFeatureToggle: FeatureProvider<StatusFeature>
) {
    fun updateStatus(
        statusData: StatusData,
        onComplete: (Boolean) -> Unit
    ): Cancelable {
        // While statuses are disabled nothing is posted, onComplete is never called, and the
        // caller gets an empty Cancelable.
        if (!statusesToggle.get().isEnabled) {
            return Cancelable.empty()
        }

        // Without custom statuses, only updates whose customStatus is null go through; an update
        // carrying text is dropped without calling onComplete.
        if (!customStatusesFeatureToggle.get().isEnabled()) {
            if (statusData.customStatus != null) {
                return Cancelable.empty()
            }
        }

        return userStatusRepository.postPersonalStatus(statusData, onComplete)
    }

    fun getCurrentStatus(): UserStatus? {
        return userStatusRepository.personalStatus
    }

    fun handleMirrorStatus(guid: String, userStatusMessage: UserStatusMessage, timeStamp: Long) {
        if (!statusesToggle.get().isEnabled) {
            return
        }
        logger.log("Handle user status from mirror: $userStatusMessage")
        userStatusSubscriptionManager.saveMirrorStatus(userStatusMessage, guid, timeStamp)
        userStatusRepository.saveRemoteStatus(guid, userStatusMessage, timeStamp)
    }

    fun resetRemovingStatus(statusForRemove: StatusText): Cancelable {
        if (!customStatusesFeatureToggle.get().isEnabled()) {
            return Cancelable.empty()
        }

        // A reset happens only when the text to remove equals the current status text; with no
        // current status, or a different text, no request is sent.
        val status = getCurrentStatus() ?: return Cancelable.empty()
        if (statusForRemove != status.customStatus) {
            return Cancelable.empty()
        }

        // Posts the Default availability with the initial duration and no custom status,
        // ignoring whether the post succeeded.
        return userStatusRepository.postPersonalStatus(
            StatusData(
                StatusAvailability.Default,
                UserStatusDefaults.initial(),
                null
            )
        ) { success -> }
    }

    fun subscribeOnUserStatus(guid: String): Flow<UserStatus?> = channelFlow {
        val subscription = userStatusSubscriptionManager.subscribe(guid)
        val job = userStatusRepository.observeUserStatus(guid)
            .onEach { status ->
                logger.log("emitted new status $status for guid $guid")
                // trySend does not suspend, so a value that does not fit the channel buffer is not
                // delivered.
                trySend(status)
            }
            .launchIn(this)

        // The flow stays open until the collector cancels; then the guid is unsubscribed and both
        // the subscription and the observing job are cancelled.
        awaitClose {
            userStatusSubscriptionManager.unsubscribe(guid)
            subscription.cancel()
            job.cancel()
        }
    }.flowOn(dispatchers.io())
}
