/*
 * Why a platform fix is discarded: a mock fix when mocks are not allowed, a fix older than
 * maxRealtimeAge, or one stamped further ahead of now than maxRealtimeAheadOfTime.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android.impl

import android.location.Location
import kotlin.time.Duration.Companion.nanoseconds
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationUpdatesRequest

enum class AndroidLocationDiscardReason {
    MOCK {
        override fun matches(location: Location, nowElapsedRealtimeNs: Long, config: AndroidLocationUpdatesRequest.DiscardConfig) =
            !config.allowMock && location.isMock
    },
    TOO_OLD {
        override fun matches(location: Location, nowElapsedRealtimeNs: Long, config: AndroidLocationUpdatesRequest.DiscardConfig) =
            config.maxRealtimeAge?.let { (nowElapsedRealtimeNs - location.elapsedRealtimeNanos).nanoseconds > it } ?: false
    },
    AHEAD_OF_TIME {
        override fun matches(location: Location, nowElapsedRealtimeNs: Long, config: AndroidLocationUpdatesRequest.DiscardConfig) =
            config.maxRealtimeAheadOfTime?.let { (location.elapsedRealtimeNanos - nowElapsedRealtimeNs).nanoseconds > it } ?: false
    };

    abstract fun matches(location: Location, nowElapsedRealtimeNs: Long, config: AndroidLocationUpdatesRequest.DiscardConfig): Boolean
}
