/*
 * A location of the location SDK. InputLocation is what a source (Android's LocationManager, an
 * external provider) hands in; OutputLocation is what the SDK hands out to its subscribers.
 */
package ru.yandex.taxi.locationsdk.core.api

import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp
import unnamed.TimedLocation
import unnamed.Timestamp

/**
 * Sealed, so only the nested kinds below implement it. Each of them supplies its own fields, and
 * timestamp is derived from two of them.
 */
sealed interface Location : TimedLocation {
    val latDegrees: Double
    val lonDegrees: Double
    val altitudeM: Float?
    val accuracyHorizontalM: Float?
    val accuracyVerticalM: Float?
    val type: LocationSource.Type
    /**
     * Nanoseconds on the monotonic clock. Together with unixTimestampNs it feeds both halves of
     * timestamp.
     */
    val actualityTimestampNs: Long

    /** Monotonic: the actuality time (elapsed realtime); Unix: the same moment on the wall clock. */
    override val timestamp: Timestamp
        get() = Timestamp(SourceTimestamp.fromNanos(actualityTimestampNs), SourceTimestamp.fromNanos(unixTimestampNs))
    /**
     * Each kind maps this from its own field: OutputLocation and ExternalLocation use timestampNs,
     * and AndroidLocation uses absoluteTimestampNs.
     */
    val unixTimestampNs: Long

    /**
     * With every default taken, OutputLocation(lat, lon) is a Manual fix whose monotonic and unix
     * times are both 0 and whose optional fields are null.
     */
    data class OutputLocation(
        override val latDegrees: Double,
        override val lonDegrees: Double,
        override val altitudeM: Float? = null,
        override val accuracyHorizontalM: Float? = null,
        override val accuracyVerticalM: Float? = null,
        val timestampNs: Long = 0L,
        override val actualityTimestampNs: Long = 0L,
        override val type: LocationSource.Type = LocationInputs.Custom.Manual,
        val bearingDegrees: Float? = null,
        val speedMS: Float? = null,
        val inputType: LocationSource.Input? = null,
    ) : Location {
        /**
         * This is a getter over timestampNs, so copy(timestampNs = x) also changes unixTimestampNs
         * and timestamp's unix half.
         */
        override val unixTimestampNs get() = timestampNs
    }

    /**
     * Adds speed and bearing to Location. isSpoofed is null, meaning unknown, unless a kind
     * overrides it, as AndroidLocation does.
     */
    sealed interface InputLocation : Location {
        val speedMS: Float?
        val bearingDegrees: Float?
        val isSpoofed: Boolean? get() = null

        /**
         * Its type must be a LocationInputs.Input, such as External, whose id reads
         * "external:<typeId>".
         */
        data class ExternalLocation(
            override val latDegrees: Double,
            override val lonDegrees: Double,
            override val altitudeM: Float?,
            override val accuracyHorizontalM: Float?,
            override val accuracyVerticalM: Float?,
            val timestampNs: Long,
            override val actualityTimestampNs: Long,
            override val type: LocationInputs.Input,
            override val bearingDegrees: Float?,
            override val speedMS: Float?,
        ) : InputLocation {
            override val unixTimestampNs get() = timestampNs
        }

        /**
         * A plain class rather than a data class, so equals compares identity. Its constructor
         * arguments are stored under the interface's property names.
         */
        class AndroidLocation(
            lat: Double,
            lon: Double,
            alt: Float?,
            acc: Float?,
            vspeedMps: Float?,
            val absoluteTimestampNs: Long,
            elapsedTimestampNs: Long,
            override val type: LocationInputs.SecondSourceInput.ProviderType,
            bearing: Float?,
            bearingAcc: Float?,
            speedMps: Float?,
            speedAcc: Float?,
            satellitesCount: Int?,
            override val isSpoofed: Boolean?,
        ) : InputLocation {
            override val latDegrees = lat
            override val lonDegrees = lon
            override val altitudeM = alt
            override val accuracyHorizontalM = acc
            override val accuracyVerticalM = vspeedMps
            /**
             * The elapsed-realtime argument becomes the monotonic actuality time, and
             * absoluteTimestampNs becomes the unix time.
             */
            override val actualityTimestampNs = elapsedTimestampNs
            override val unixTimestampNs = absoluteTimestampNs
            override val bearingDegrees = bearing
            /**
             * bearingAccuracyDegrees, speedAccuracyMS and satellitesInFix exist only on this class
             * and cannot be read through InputLocation.
             */
            val bearingAccuracyDegrees = bearingAcc
            override val speedMS = speedMps
            val speedAccuracyMS = speedAcc
            val satellitesInFix = satellitesCount

            /**
             * Prints only the type, position, horizontal accuracy and monotonic time. Because
             * ProviderType prints its id, a GPS fix shows as "AndroidLocation(gps, 55.7, 37.6,
             * acc=5.0, t=123)".
             */
            override fun toString() = "AndroidLocation($type, $latDegrees, $lonDegrees, acc=$accuracyHorizontalM, t=$actualityTimestampNs)"
        }
    }
}
