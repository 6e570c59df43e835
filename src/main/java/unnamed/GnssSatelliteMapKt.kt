/*
 * Flattens one satellite status into a map with six fixed string keys, each filled from the
 * matching accessor.
 */
package unnamed

fun SatelliteStatus.toSatelliteMap(): Map<String, Any> =
    mapOf(
        "constellationType" to constellationType(),
        "svid" to svid(),
        "cn0DbHz" to cn0DbHz(),
        "elevationDegrees" to elevationDegrees(),
        "azimuth" to azimuth(),
        "carrierFrequencyHz" to carrierFrequencyHz(),
    )
