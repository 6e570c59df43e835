/*
 * Converts between location objects and plain string-keyed maps. parseExternalLocation builds an
 * external-input location from a map, and toDataMap flattens any location into a map with extra
 * keys that depend on its subtype. toLocationsMap applies toDataMap to a whole per-input table.
 * The injected TimeProvider is used only to rebase an incoming timestamp onto the elapsed-realtime
 * clock.
 */
package unnamed

import android.os.SystemClock
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs

class LocationDataMapper(
    private val timeProvider: TimeProvider
) {
    fun parseExternalLocation(dataMap: Map<String, *>): Location.InputLocation.ExternalLocation {
        // A missing or null timestamp goes through toLongValue here and again below, so both
        // timestamp fields come from the same input.
        val actualityNs: Long = toLongValue(dataMap["actualityTimestampNs"])
        val actualityTimestampNs: Long = timeProvider.toElapsedNanos(actualityNs)
        // Latitude, longitude and type_id are cast directly, so an absent or differently typed
        // value throws. Every other optional field becomes null when absent. The raw timestamp is
        // passed first, followed by its elapsed-realtime form.
        return Location.InputLocation.ExternalLocation(
            dataMap["latDegrees"] as Double,
            dataMap["lonDegrees"] as Double,
            dataMap["altitudeM"]?.let { toFloatValue(it) },
            dataMap["accuracyHorizontalM"]?.let { toFloatValue(it) },
            dataMap["accuracyVerticalM"]?.let { toFloatValue(it) },
            toLongValue(dataMap["actualityTimestampNs"]),
            actualityTimestampNs,
            LocationInputs.Input.External(dataMap["type_id"] as String),
            dataMap["bearingDegrees"]?.let { toFloatValue(it) },
            dataMap["speedMS"]?.let { toFloatValue(it) }
        )
    }

    /**
     * A null location maps to null rather than to an empty map.
     */
    fun toDataMap(location: Location?): Map<String, Any?>? {
        if (location == null) return null
        return buildMap {
            put("latDegrees", location.latDegrees)
            put("lonDegrees", location.lonDegrees)
            put("altitudeM", location.altitudeM)
            put("accuracyHorizontalM", location.accuracyHorizontalM)
            put("accuracyVerticalM", location.accuracyVerticalM)
            put("locationType", location.type.toString())
            put("actualityTimestampNs", location.actualityTimestampNs)
            // The keys added here depend on the concrete subtype, and any other subtype carries
            // only the common keys above. Only the output form records inputType, and only the
            // Android form records accuracies, satellites and the spoofing flag.
            when (location) {
                is Location.OutputLocation -> {
                    putAll(
                        mapOf(
                            "bearingDegrees" to location.bearingDegrees,
                            "speedMS" to location.speedMS,
                            "inputType" to location.inputType?.toString()
                        )
                    )
                }

                is Location.InputLocation.AndroidLocation -> {
                    putAll(
                        mapOf(
                            "bearingDegrees" to location.bearingDegrees,
                            "bearingAccuracyDegrees" to location.bearingAccuracyDegrees,
                            "speedMS" to location.speedMS,
                            "speedAccuracyMS" to location.speedAccuracyMS,
                            "satellitesInFix" to location.satellitesInFix,
                            "isSpoofed" to location.isSpoofed
                        )
                    )
                }

                is Location.InputLocation.ExternalLocation -> {
                    putAll(
                        mapOf(
                            "bearingDegrees" to location.bearingDegrees,
                            "speedMS" to location.speedMS
                        )
                    )
                }
            }
        }
    }

    /**
     * Keys are the inputs' toString values. If two inputs print the same, mapKeys keeps the later
     * entry.
     */
    fun toLocationsMap(allLocations: Map<LocationInputs, Location>) =
        allLocations.mapValues { toDataMap(it.value) }
            .mapKeys { it.key.toString() }

    // Moves a timestamp from the provider's clock onto the elapsed-realtime clock.
    private fun TimeProvider.toElapsedNanos(actualityTimestampNs: Long): Long {
        // With the provider's now at 1000 ns and the timestamp at 900 ns, the offset is -100. If
        // elapsed realtime is 5000 ns, the result is 4900.
        val offsetNs: Long = actualityTimestampNs - nowNs()
        return SystemClock.elapsedRealtimeNanos() + offsetNs
    }
}
