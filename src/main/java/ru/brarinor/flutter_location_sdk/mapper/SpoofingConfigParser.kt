/*
 * Parses setSpoofingConfig's map: {types: [input ids], regions: [{minLat, minLon, maxLat,
 * maxLon}], service: {requestQuadKeyDetail, requestMinIntervalMs, responseTtlMs, maxCacheSize},
 * gnss: {spoofingProbabilityThreshold?, windowSize, maxWindowDurationMs, spoofedCountThreshold,
 * maxValidDurationMs}}; null clears the config.
 */
package ru.brarinor.flutter_location_sdk.mapper

import kotlin.time.Duration.Companion.milliseconds
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig
import unnamed.SpoofingRegion
import unnamed.number

/**
 * Stateless: parse builds a fresh config on each call.
 */
object SpoofingConfigParser {
    @Suppress("UNCHECKED_CAST")
    fun parse(map: Map<String, Any?>?): SpoofingDetectorConfig? {
        // A null map returns null before any key is read.
        map ?: return null
        // The casts are unchecked. A value of another type throws ClassCastException, while a
        // missing "service" or "gnss" leaves that part null. A missing "types" or "regions" gives
        // an empty set or list, and repeated type ids collapse in toSet.
        val service = map["service"] as Map<String, Any?>?
        val gnss = map["gnss"] as Map<String, Any?>?
        return SpoofingDetectorConfig(
            types = (map["types"] as List<String>? ?: emptyList()).map { LocationInputs.Input.parse(it) }.toSet(),
            regionsConfig = SpoofingDetectorConfig.RegionsConfig((map["regions"] as List<Map<String, Any?>>? ?: emptyList()).map {
                // The four bounds are passed by position, in minLat, minLon, maxLat, maxLon order.
                // Any JSON number, integer or not, becomes a Double.
                SpoofingRegion(it.number("minLat").toDouble(), it.number("minLon").toDouble(), it.number("maxLat").toDouble(), it.number("maxLon").toDouble())
            }),
            serviceConfig = service?.let {
                // Millisecond fields become Durations, e.g. requestMinIntervalMs 1500 gives 1.5
                // seconds. Fractional values are truncated by toLong.
                SpoofingDetectorConfig.ServiceConfig(
                    it.number("requestQuadKeyDetail").toInt(), it.number("requestMinIntervalMs").toLong().milliseconds,
                    it.number("responseTtlMs").toLong().milliseconds, it.number("maxCacheSize").toInt(),
                )
            },
            gnssConfig = gnss?.let {
                // Only spoofingProbabilityThreshold is optional: absent or null stays null, and 1
                // becomes 1.0.
                SpoofingDetectorConfig.GnssConfig(
                    (it["spoofingProbabilityThreshold"] as Number?)?.toDouble(), it.number("windowSize").toInt(),
                    it.number("maxWindowDurationMs").toLong().milliseconds, it.number("spoofedCountThreshold").toInt(),
                    it.number("maxValidDurationMs").toLong().milliseconds,
                )
            },
        )
    }
}
