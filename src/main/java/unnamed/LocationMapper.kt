/*
 * Converts a platform location fix into the SDK's input location. toInputLocation maps the
 * provider name to a type, throws IllegalArgumentException for unknown providers, asks the
 * optional spoofing detector about the coordinates, and converts the fix's elapsed-realtime stamp
 * to an absolute one. It then passes everything to toAndroidLocation. That helper copies each
 * optional reading only when the location reports it and its value is usable; otherwise it passes
 * null.
 */
package unnamed

import android.location.LocationManager
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs

internal object LocationMapper {
    private fun providerToType(provider: String?): LocationInputs.SecondSourceInput.ProviderType? {
        return when (provider) {
            LocationManager.GPS_PROVIDER -> LocationInputs.SecondSourceInput.ProviderType.Gps
            LocationManager.NETWORK_PROVIDER -> LocationInputs.SecondSourceInput.ProviderType.Network
            "fused" -> LocationInputs.SecondSourceInput.ProviderType.Fused
            LocationManager.PASSIVE_PROVIDER -> LocationInputs.SecondSourceInput.ProviderType.Passive
            else -> null
        }
    }

    private fun toAndroidLocation(
        location: android.location.Location,
        type: LocationInputs.SecondSourceInput.ProviderType,
        absoluteTimestampNs: Long,
        isSpoofed: Boolean?,
    ): Location.InputLocation.AndroidLocation {
        val lat: Double = location.latitude
        val lon: Double = location.longitude
        // Altitude is kept only when it is present and finite, and is then narrowed to Float.
        val alt: Float? = location.altitude
            .takeIf { location.hasAltitude() && !it.isInfinite() && !it.isNaN() }
            ?.toFloat()
        val acc: Float? =
            location.accuracy.takeIf { location.hasAccuracy() && !it.isInfinite() && !it.isNaN() }
        // Filled from the vertical accuracy reading and passed on as vspeedMps; values that are
        // non-finite, zero or negative become null.
        val vspeed: Float? =
            LocationMeasurements.getVerticalAccuracy(location)
                .takeIf { LocationMeasurements.hasVerticalAccuracy(location) && it.isFinite() && it > 0f }
        val timestampNs: Long = location.elapsedRealtimeNanos
        val bearing: Float? =
            location.bearing.takeIf { location.hasBearing() && it >= 0f && it < 360f }
        val bearingAcc: Float? =
            LocationMeasurements.getBearingAccuracy(location).takeIf {
                LocationMeasurements.hasBearingAccuracy(location) && it.isFinite() && it > 0f
            }
        val speed: Float? =
            location.speed.takeIf {
                // A speed of exactly 0 is kept, unlike the accuracy fields, which must be above 0.
                location.hasSpeed() && it.isFinite() && it >= 0f
            }
        val speedAcc: Float? =
            LocationMeasurements.getSpeedAccuracy(location).takeIf {
                LocationMeasurements.hasSpeedAccuracy(location) && it.isFinite() && it > 0f
            }
        // Null when the location has no extras; if extras exist but lack the key, Bundle.getInt
        // returns 0.
        val satellitesCount: Int? = location.extras?.getInt("satellites")

        return Location.InputLocation.AndroidLocation(
            lat = lat,
            lon = lon,
            alt = alt,
            acc = acc,
            vspeedMps = vspeed,
            absoluteTimestampNs = absoluteTimestampNs,
            elapsedTimestampNs = timestampNs,
            type = type,
            bearing = bearing,
            bearingAcc = bearingAcc,
            speedMps = speed,
            speedAcc = speedAcc,
            satellitesCount = satellitesCount,
            isSpoofed = isSpoofed,
        )
    }

    @Throws(IllegalArgumentException::class)
    fun toInputLocation(
        location: android.location.Location,
        timeProvider: TimeProvider,
        spoofingDetector: SpoofingDetector?
    ): Location.InputLocation.AndroidLocation {
        val type = providerToType(location.provider)
            ?: throw IllegalArgumentException("Unsupported provider: ${location.provider}")
        // Null when no detector is given, so the spoofing state stays unknown rather than false.
        val isSpoofed = spoofingDetector?.isSpoofed(
            type, location.latitude, location.longitude
        )
        return toAndroidLocation(
            location,
            type,
            timeProvider.toAbsoluteTimestampNs(location.elapsedRealtimeNanos),
            isSpoofed
        )
    }

    /** An SDK output the map can show: finite coordinates in range. */
    fun isValid(location: Location.OutputLocation): Boolean =
        location.latDegrees.isFinite() && location.lonDegrees.isFinite() &&
            location.latDegrees in -90.0..90.0 && location.lonDegrees in -180.0..180.0

    /**
     * An SDK output as a map fix. The hardware speed replaces the fix's own: when it has none
     * (nullsOnly), when it has none or 0 (nullsAndZeroes), or always.
     */
    fun toMapkitLocation(
        location: Location.OutputLocation,
        hardwareSpeed: SpeedSample?,
        mode: ru.yandex.yx_location_sdk_mapkit_bridge.SpeedForwardingMode,
    ): com.yandex.mapkit.location.Location {
        val own = location.speedMS?.toDouble()
        val useHardware = when (mode) {
            ru.yandex.yx_location_sdk_mapkit_bridge.SpeedForwardingMode.nullsOnly -> own == null
            ru.yandex.yx_location_sdk_mapkit_bridge.SpeedForwardingMode.nullsAndZeroes -> own == null || own == 0.0
            ru.yandex.yx_location_sdk_mapkit_bridge.SpeedForwardingMode.always -> true
        }
        return com.yandex.mapkit.location.Location(
            com.yandex.mapkit.geometry.Point(location.latDegrees, location.lonDegrees),
            location.bearingDegrees?.toDouble(),
            if (useHardware && hardwareSpeed != null) hardwareSpeed.speed.mps else own,
            location.accuracyHorizontalM?.toDouble(), location.altitudeM?.toDouble(), location.accuracyVerticalM?.toDouble(),
            location.timestampNs / 1_000_000, location.actualityTimestampNs / 1_000_000,
        )
    }
}
