/*
 * Chooses how push work is queued: a coroutine, or a job intent service only when the modern
 * subscriber flag is off and WAKE_LOCK is held.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.permission.Permission
import com.yandex.passport.common.permission.PermissionManager
import com.yandex.passport.internal.flags.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository

enum class EnqueueType {
    JOB_INTENT_SERVICE,
    COROUTINE;

    companion object {
        /**
         * When the flag is enabled, the permission is never queried, because the ||
         * short-circuits.
         */
        fun chooseType(flagsRepository: FlagRepository, permissionManager: PermissionManager): EnqueueType =
            if (flagsRepository.isEnabled(FeatureFlags.modernPushSubscriber) ||
                !permissionManager.hasPermission(Permission.WAKE_LOCK)
            ) {
                COROUTINE
            } else {
                JOB_INTENT_SERVICE
            }
    }
}
