/*
 * Defines the contract for a mobile-services location client: an availability check and a
 * requestLocation call that returns Flow<Location> for a Request. Request is the resolved form
 * built from AndroidLocationUpdatesRequest. Its interval is never null, because the mapping has
 * already filled the default, while minInterval may stay unset.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

interface AndroidMobileServicesClientAdapter {
    fun requestLocation(request: Request): Flow<Location>

    fun isAvailable(): Boolean

    class Request(
        val interval: Duration,
        val minInterval: Duration?,
        val minDistanceM: Float,
        val priority: Priority
    ) {
        /**
         * Mirrors AndroidLocationUpdatesRequest.Quality one-to-one; the mapping converts each
         * value to the value of the same name.
         */
        enum class Priority {
            HIGH_ACCURACY,
            BALANCED_POWER_ACCURACY,
            LOW_POWER,
            PASSIVE
        }

        /**
         * Equality covers all four fields, so two requests built from the same settings compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Request) return false

            if (!interval.equals(other.interval)) return false
            if (minInterval != other.minInterval) return false
            if (minDistanceM.compareTo(other.minDistanceM) != 0) return false
            if (priority != other.priority) return false

            return true
        }

        /**
         * A null minInterval contributes 0, keeping the hash consistent with the nullable
         * comparison in equals.
         */
        override fun hashCode(): Int {
            var result = interval.hashCode()
            result = 31 * result + (minInterval?.hashCode() ?: 0)
            result = 31 * result + minDistanceM.hashCode()
            result = 31 * result + priority.hashCode()
            return result
        }

        override fun toString(): String {
            return "Request(" +
                "interval=$interval, " +
                "minInterval=$minInterval, " +
                "minDistanceM=$minDistanceM, " +
                "priority=$priority" +
                ")"
        }
    }
}
