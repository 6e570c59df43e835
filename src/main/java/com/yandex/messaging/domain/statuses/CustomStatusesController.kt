/*
 * Maintains the user's ordered list of custom status presets on top of a repository, treating
 * statusText as the identity of a preset. Each change reads the current presets, rearranges a
 * mutable copy so the most recently used entry sits first, and writes the whole list back through
 * savePresets. Reading, bucket saving and cache invalidation are gated by the new-custom-status
 * feature flag, which gives an empty flow or a silent return when it is off, while the preset
 * edits are not gated. Every change is reported through the logger.
 */
package com.yandex.messaging.domain.statuses

import com.yandex.messaging.core.net.entities.UserStatusPresetBucket
import com.yandex.messaging.internal.storage.MessengerStorageFacade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.Job
import unnamed.FeatureProvider
import unnamed.SharedDeferredFactory
import unnamed.StatusFeature
import unnamed.StatusText

class CustomStatusesController(
    private val customStatusRepository: CustomStatusesRepository,
    private val customStatusesFeatureToggle: FeatureProvider<StatusFeature>,
    private val customStatusLogger: CustomStatusLogger
) {

    /**
     * Drops any preset with the same statusText, puts the new one first and keeps at most five.
     * For example, with [A, B, C, D, E], adding F saves [F, A, B, C, D], while adding C again
     * saves [C, A, B, D, E].
     */
    fun addPreset(newPreset: CustomStatusPreset): Job {
        customStatusLogger.log("try to add new custom status preset $newPreset")
        val bucket = customStatusRepository.getPresets().toMutableList()
        val existingPreset = customStatusRepository.getPresets().find { it.statusText == newPreset.statusText }
        existingPreset?.let { bucket.remove(it) }
        // add new preset in the beginning of the queue of all presets
        bucket.add(0, newPreset)
        return customStatusRepository.savePresets(bucket.take(5))
    }

    fun editPreset(presetForEdit: CustomStatusPreset, newPreset: CustomStatusPreset): Job {
        customStatusLogger.log("try to edit custom status preset $presetForEdit => $newPreset")
        val bucket = customStatusRepository.getPresets().toMutableList()
        // if after editing preset became equal with another one - remove old (with which compared)
        val existingPreset = bucket.removeIf { it.statusText != presetForEdit.statusText && it.statusText == newPreset.statusText }
        if (existingPreset) {
            customStatusLogger.log("after editing preset $newPreset became equal with existing preset, it was removed")
        }
        // Looks up the edited preset by its old statusText; the removal above spares it because it
        // only hits entries whose text differs from the old one.
        val index = bucket.indexOfFirst { it.statusText == presetForEdit.statusText }
        // just in case if was not found old status in DB
        if (index < 0) {
            customStatusLogger.log("not found preset $presetForEdit into db, adding $newPreset as new preset")
            return addPreset(newPreset)
        }
        // Replaces in place, so the edited preset keeps its position and the list is not trimmed.
        bucket[index] = newPreset
        return customStatusRepository.savePresets(bucket)
    }

    fun getPresets(): Flow<Array<CustomStatusPreset>> {
        if (!customStatusesFeatureToggle.get().isNewCustomStatusEnabled) {
            return flowOf(emptyArray())
        }
        return customStatusRepository.observePresets()
    }

    fun clearPresets(bucket: UserStatusPresetBucket) {
        saveBucket(bucket = bucket)
    }

    /**
     * storage is passed through unchanged, and null is the default that clearPresets relies on.
     */
    fun saveBucket(bucket: UserStatusPresetBucket, storage: MessengerStorageFacade? = null) {
        if (!customStatusesFeatureToggle.get().isNewCustomStatusEnabled) return
        customStatusRepository.saveBucket(bucket, storage)
    }

    fun invalidateCache() {
        if (!customStatusesFeatureToggle.get().isNewCustomStatusEnabled) return
        customStatusRepository.invalidateCache(hardInvalidate = true)
    }

    fun pickUpPreset(customStatus: StatusText) {
        customStatusLogger.log("try to pickUp custom status $customStatus")
        // find it from repo and move to the beginning of the queue
        val alreadyUsedPreset = customStatusRepository.getPresets().find { it.statusText == customStatus }
        if (alreadyUsedPreset == null) {
            customStatusLogger.log("preset with custom status = $customStatus was not found")
            return
        }
        val bucket = customStatusRepository.getPresets().toMutableList()
        bucket.remove(alreadyUsedPreset)
        bucket.add(0, alreadyUsedPreset)
        // Unlike addPreset, the list length stays the same and the result of savePresets is not
        // returned.
        customStatusRepository.savePresets(bucket)
    }

    fun removePreset(customStatus: StatusText): Job {
        customStatusLogger.log("try to remove preset with custom status = $customStatus")
        val bucket = customStatusRepository.getPresets().toMutableList()
        val removed = bucket.removeIf { it.statusText == customStatus }
        // When nothing matched, nothing is saved and a new deferred from SharedDeferredFactory is
        // returned instead.
        return if (removed) {
            customStatusRepository.savePresets(bucket)
        } else {
            customStatusLogger.log("preset $customStatus was not removed from bucket because it was not found")
            SharedDeferredFactory.createDeferred()
        }
    }

}
