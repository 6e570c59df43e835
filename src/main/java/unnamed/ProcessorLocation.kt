/*
 * The processors' location: one input fix with its source, position, accuracy, speed, heading,
 * time and spoofing verdict, read through the extensions the processors import. fromSdk builds it
 * from the SDK's input location (kept as origin, so an output keeps the fix's other fields).
 */
package unnamed

import kotlin.math.roundToInt as kotlinRoundToInt
import ru.yandex.taxi.locationsdk.core.api.Location as SdkLocation
import ru.yandex.taxi.locationsdk.core.api.LocationInputs

data class Location(
    val input: Source,
    val lat: Double,
    val lon: Double,
    val accuracyM: Double?,
    val speedMps: Double?,
    val headingDegrees: Double?,
    override val timestamp: Timestamp,
    val spoofed: Boolean,
    val origin: SdkLocation.InputLocation? = null,
) : TimedLocation {
    /** An input by its id ("gps", "lbs", "external:<id>"). */
    data class Source(val id: String) {
        override fun toString() = id
    }

    companion object {
        fun fromSdk(location: SdkLocation.InputLocation) = Location(
            Source((location.type as LocationInputs.Input).id), location.latDegrees, location.lonDegrees,
            location.accuracyHorizontalM?.toDouble(), location.speedMS?.toDouble(), location.bearingDegrees?.toDouble(),
            location.timestamp, location.isSpoofed == true, location,
        )
    }
}

@JvmInline
value class Degrees(val value: Double) {
    fun toDouble() = value
}

@JvmInline
value class Accuracy(private val meters: Double) {
    fun toMeters() = meters
}

/** The processors' source of an SDK input, and of each input of a group. */
fun LocationInputs.Input.toProcessorInput() = Location.Source(id)
fun Set<LocationInputs.Input>.toProcessorInputs() = mapTo(LinkedHashSet()) { it.toProcessorInput() }

typealias LocationSample = Location
typealias LocationEntry = Location
typealias TimeInterval = kotlin.time.Duration
typealias SpeedLifetime = kotlin.time.Duration

val Location.source get() = input
val Location.latitude get() = Degrees(lat)
val Location.longitude get() = Degrees(lon)
val Location.accuracy get() = accuracyM?.let(::Accuracy)
val Location.speed get() = speedMps?.let(::Speed)
val Location.heading get() = headingDegrees
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val Location.timestamp: Timestamp get() = timestamp

/** Mock fixes are those the SDK's spoofing detection marked. */
fun Location.isMockLocation() = spoofed
fun Location.isSpoofed() = spoofed
fun Location.speedOrNull() = speed
fun Location.withUpdatedSpeed(speedMps: Double) = copy(speedMps = speedMps)
fun Location.toDiagnostic(): DiagnosticSource.Diagnostic = DiagnosticSource.Diagnostic.LocationDiagnostic(this)
fun Location.toPassedProcessesHistory() = toDiagnostic()
fun Location.applyResult(result: Estimator.Result.SpeedUpdate) =
    copy(speedMps = result.speed.metersPerSecond, accuracyM = result.accuracy?.toMeters() ?: accuracyM)

/** Where a group's location stands, for divergence checks. */
data class LocationValue(val lat: Double, val lon: Double, val accuracyM: Double)
fun Location.toValue() = LocationValue(lat, lon, accuracyM ?: 0.0)

fun Double.roundToInt(): Int = kotlinRoundToInt()

/** Great-circle distance in meters. */
fun LocationValue.distanceTo(other: LocationValue): Double {
    val results = FloatArray(1)
    android.location.Location.distanceBetween(lat, lon, other.lat, other.lon, results)
    return results[0].toDouble()
}
