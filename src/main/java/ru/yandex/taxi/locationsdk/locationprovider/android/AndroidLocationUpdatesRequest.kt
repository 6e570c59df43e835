/*
 * Describes one Android location-updates request: the provider type, how often and how precisely
 * to deliver fixes, the fused-provider order, and restart and discard settings. The nested
 * RestartOnTimeout, DiscardConfig and LogParams classes are plain classes with hand-written equals
 * and hashCode. This lets the data class's generated equality compare them by content rather than
 * by identity. The companion values are the fallbacks that the mapping functions use when interval
 * or minInterval is null.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android

import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.toDuration

/**
 * Null interval and minInterval mean "not set". Each adapter mapping resolves them differently, so
 * the same request can yield different effective intervals per backend.
 */
public data class AndroidLocationUpdatesRequest(
    public val providerType: AndroidLocationProviderType,

    public val interval: Duration? = null,
    public val minInterval: Duration? = null,
    public val minDistanceM: Float = 0.0f,
    public val quality: Quality = Quality.BALANCED_POWER_ACCURACY,
    public val fusedProviderPreferenceOrder: List<AndroidFusedLocationProviderType>? = null,

    public val restartOnTimeout: RestartOnTimeout? = null,
    public val discardConfig: DiscardConfig = DiscardConfig(),

    public val includePassive: Boolean = false
) {

    /**
     * For the location-manager mapping, LOW_POWER and PASSIVE both become LOW_POWER, and PASSIVE
     * also removes the listen interval. The fused mapping keeps all four values one-to-one.
     */
    public enum class Quality {
        HIGH_ACCURACY,
        BALANCED_POWER_ACCURACY,
        LOW_POWER,
        PASSIVE
    }

    /**
     * Holds the raw timeout and delay. The capped value is derived on each read and is not stored.
     */
    public class RestartOnTimeout(
        timeout: Duration,
        delay: Duration
    ) {
        public val timeout: Duration = timeout
        public val delay: Duration = delay

        // Timeout capped at 10 seconds.
        public val effectiveTimeout: Duration
            get() = timeout.coerceAtMost(10.toDuration(DurationUnit.SECONDS))
        /**
         * Only timeout and delay are compared; effectiveTimeout is left out because it is derived.
         * For example, timeouts of 15 s and 20 s share the same capped value, yet the two objects
         * are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RestartOnTimeout) return false

            if (!timeout.equals(other.timeout)) return false
            if (!delay.equals(other.delay)) return false

            return true
        }

        /**
         * Combines the same two fields as equals with the usual 31 multiplier, so equal objects
         * always hash alike.
         */
        override fun hashCode(): Int {
            var result = timeout.hashCode()
            result = 31 * result + delay.hashCode()
            return result
        }

        override fun toString(): String {
            return "RestartOnTimeout(timeout=$timeout, delay=$delay)"
        }
    }

    /**
     * The defaults give allowMock false and null for every limit and for logParams. Two
     * default-constructed instances are therefore equal.
     */
    public class DiscardConfig(
        allowMock: Boolean = false,
        maxRealtimeAge: Duration? = null,
        maxRealtimeAheadOfTime: Duration? = null,
        logParams: LogParams? = null
    ) {
        public val allowMock: Boolean = allowMock
        public val maxRealtimeAge: Duration? = maxRealtimeAge
        public val maxRealtimeAheadOfTime: Duration? = maxRealtimeAheadOfTime
        public val logParams: LogParams? = logParams
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscardConfig) return false

            if (allowMock != other.allowMock) return false
            if (maxRealtimeAge != other.maxRealtimeAge) return false
            if (maxRealtimeAheadOfTime != other.maxRealtimeAheadOfTime) return false
            if (logParams != other.logParams) return false

            return true
        }

        /**
         * A null field adds 0 to the hash, matching equals, which treats two nulls as equal.
         */
        override fun hashCode(): Int {
            var result = allowMock.hashCode()
            result = 31 * result + (maxRealtimeAge?.hashCode() ?: 0)
            result = 31 * result + (maxRealtimeAheadOfTime?.hashCode() ?: 0)
            result = 31 * result + (logParams?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DiscardConfig(" +
                "allowMock=$allowMock, " +
                "maxRealtimeAge=$maxRealtimeAge, " +
                "maxRealtimeAheadOfTime=$maxRealtimeAheadOfTime, " +
                "logParams=$logParams" +
                ")"
        }

        /**
         * Compared by interval and maxExamplesByReason, so DiscardConfig equality reaches down
         * into these values.
         */
        public class LogParams(
            interval: Duration,
            maxExamplesByReason: Int
        ) {
            public val interval: Duration = interval
            public val maxExamplesByReason: Int = maxExamplesByReason
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LogParams) return false

                if (!interval.equals(other.interval)) return false
                return maxExamplesByReason == other.maxExamplesByReason
            }

            override fun hashCode(): Int {
                var result = interval.hashCode()
                // The Int count is added directly as its own hash.
                result = 31 * result + maxExamplesByReason
                return result
            }

            override fun toString(): String {
                return "LogParams(interval=$interval, maxExamplesByReason=$maxExamplesByReason)"
            }
        }
    }

    /**
     * defaultInterval fills a null interval in the fused mapping. defaultMinInterval is used by
     * the location-manager mapping only when it has no listen interval and both minInterval and
     * interval are null.
     */
    public companion object {
        public val defaultInterval: Duration = 1.toDuration(DurationUnit.SECONDS)
        public val defaultMinInterval: Duration = 1.toDuration(DurationUnit.SECONDS)
        public val defaultFusedProviders: List<AndroidFusedLocationProviderType> = listOf(
            AndroidFusedLocationProviderType.MobileServicesClient.Google,
            AndroidFusedLocationProviderType.MobileServicesClient.Huawei,
            AndroidFusedLocationProviderType.LocationManagerType
        )
    }
}
