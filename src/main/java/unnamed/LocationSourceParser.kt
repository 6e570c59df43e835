/*
 * What LocationSourceMapping maps processor-side values into: an input parsed from a source's name
 * (null for a name that is no input), the diagnostics with their locations as SDK output
 * locations, and mapLocation, which makes that output location of the given kind (its type) from a
 * processor's location.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.api.Location as SdkLocation
import ru.yandex.taxi.locationsdk.core.api.LocationInputs

object LocationSourceParser {
    fun parse(name: String): LocationInputs.Input? =
        try {
            LocationInputs.Input.parse(name)
        } catch (e: IllegalArgumentException) {
            null
        }
}

object MappedDiagnosticSource {
    sealed interface Diagnostic {
        data class MessageDiagnostic(val message: String) : Diagnostic
        data class LocationDiagnostic(val location: SdkLocation.OutputLocation) : Diagnostic
    }
}

fun Location.mapLocation(kind: LocationInputs.Kind) = SdkLocation.OutputLocation(
    lat, lon, origin?.altitudeM, accuracyM?.toFloat(), origin?.accuracyVerticalM,
    timestamp.unix.toNanos(), timestamp.monotonic.toNanos(), kind, headingDegrees?.toFloat(), speedMps?.toFloat(),
)
