/*
 * Decides whether a push subscription for a uid and push platform is due. It keeps
 * epoch-millisecond timestamps, one per key, in a map persisted as JSON. Callers check
 * needsResubscription, then store the current time with recordSubscription or refreshSubscription
 * once they have subscribed. resetSubscription drops the timestamps for every platform of a uid,
 * so the next check returns true. The class only answers timing questions and schedules nothing
 * itself.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.api.PushPlatform
import com.yandex.passport.common.Clock
import com.yandex.passport.common.time.CommonTime
import com.yandex.passport.data.network.core.jsonFormat
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.flags.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.util.storage.PersistableMap
import com.yandex.passport.internal.util.storage.PersistableMapDelegate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Helps to schedule push subscriptions. It doesn't manage scheduling itself.
 */
class PushSubscriptionTimeDispatcher private constructor(
    private val clock: Clock,
    private val subscriptionInterval: CommonTime,
) {
    /**
     * The interval comes from the maxPushSubscriptionInterval flag, read once here and treated as
     * seconds, so a later change to the flag does not affect an existing instance.
     */
    constructor(clock: Clock, flagsRepository: FlagRepository) : this(
        clock = clock,
        subscriptionInterval = CommonTime(seconds = flagsRepository[FeatureFlags.maxPushSubscriptionInterval])
    )

    /**
     * The map is stored as UTF-8 JSON of key to epoch millis, and the encoder and decoder must
     * agree on that format. Its keys come only from getSubscriptionKey.
     */
    private val lastSubscriptionsMap: PersistableMap<String, Long> by PersistableMapDelegate<String, Long>({ map: Map<String, Long> ->
        jsonFormat().encodeToString(map).toByteArray()
    }, { bytes: ByteArray ->
        jsonFormat().decodeFromString<Map<String, Long>>(bytes.toString(charset = Charsets.UTF_8))
    })

    private fun saveSubscriptionTime(uid: Uid, platform: PushPlatform) {
        val key = getSubscriptionKey(uid, platform)
        lastSubscriptionsMap[key] = clock.now().toEpochMilliseconds()
    }

    fun needsResubscription(
        uid: Uid,
        pushPlatform: PushPlatform,
    ): Boolean {
        val key = getSubscriptionKey(uid, pushPlatform)
        val lastSubscriptionTimestamp = lastSubscriptionsMap[key]
        val lastSubscription = lastSubscriptionTimestamp?.let {
            CommonTime(millis = it)
        }
        // The result is true when nothing is stored, when the stored time lies ahead of the clock,
        // or when at least the full interval has passed. With a 3600 s interval and a record at T,
        // a check at T+3599 s gives false and a check at T+3600 s gives true.
        return lastSubscription == null ||
                // recheck in case last subscription is from the future
                clock.now() < lastSubscription ||
                clock.now() >= lastSubscription + subscriptionInterval
    }

    fun recordSubscription(
        uid: Uid,
        pushPlatform: PushPlatform,
    ) {
        saveSubscriptionTime(uid, pushPlatform)
    }

    fun refreshSubscription(uid: Uid, pushPlatform: PushPlatform) {
        saveSubscriptionTime(uid, pushPlatform)
    }

    fun resetSubscription(uid: Uid) {
        // The keys for every platform are removed in one committed edit, so a uid's entries
        // disappear together.
        lastSubscriptionsMap.edit().commit {
            PushPlatform.values().forEach { pushPlatform ->
                remove(getSubscriptionKey(uid, pushPlatform))
            }
        }
    }

    companion object {
        fun PushPlatform.getPlatformSuffix() = when (this) {
            PushPlatform.PassportFCM -> ""
            PushPlatform.FCM -> ".fcm"
            PushPlatform.HMS -> ".hms"
            PushPlatform.RuStore -> ".rustore"
        }

        /**
         * The key is the serialized uid followed by the platform suffix, for example FCM appends
         * .fcm, while PassportFCM uses the serialized uid alone. This gives each platform of one
         * uid its own entry.
         */
        fun getSubscriptionKey(uid: Uid, platform: PushPlatform): String {
            return "${uid.serialize()}${platform.getPlatformSuffix()}"
        }
    }
}
