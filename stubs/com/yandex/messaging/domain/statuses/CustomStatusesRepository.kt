// Stand-in for the chat SDK's CustomStatusesRepository and UserStatusSubscriptionManager (the rest of the
// maker's library). The presets live in the backend's user bucket, which can't be had: the repository keeps
// the saved list in memory and answers from it (a bucket from the backend replaces it). The subscription
// manager keeps which users' statuses are watched and the statuses mirrored to it.
package com.yandex.messaging.domain.statuses

import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.UserStatusPresetBucket
import com.yandex.messaging.core.net.entities.proto.message.UserStatusMessage
import com.yandex.messaging.internal.storage.MessengerStorageFacade
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.SharedDeferredFactory
import unnamed.StatusText

data class CustomStatusPreset(val statusText: StatusText)

class CustomStatusesRepository {
    private val presets = MutableStateFlow(emptyArray<CustomStatusPreset>())

    fun getPresets(): List<CustomStatusPreset> = presets.value.toList()

    fun observePresets(): Flow<Array<CustomStatusPreset>> = presets

    fun savePresets(list: List<CustomStatusPreset>): Job {
        presets.value = list.toTypedArray()
        return SharedDeferredFactory.createDeferred()
    }

    fun saveBucket(bucket: UserStatusPresetBucket, storage: MessengerStorageFacade?) {
        presets.value = bucket.presets
    }

    fun invalidateCache(hardInvalidate: Boolean) {}
}

class UserStatusSubscriptionManager {
    val watched = mutableSetOf<String>()
    val mirrored = mutableMapOf<String, UserStatusMessage>()

    fun subscribe(guid: String): Cancelable {
        watched += guid
        return Cancelable { watched -= guid }
    }

    fun unsubscribe(guid: String) {
        watched -= guid
    }

    fun saveMirrorStatus(message: UserStatusMessage, guid: String, timestamp: Long) {
        mirrored[guid] = message
    }
}
