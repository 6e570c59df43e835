/*
 * Holds the spoofing settings: which location input types get checked, plus a section for each
 * detector.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector

import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import kotlin.time.Duration
import unnamed.SpoofingRegion

/**
 * The regions section is always present, while the service and GNSS sections may be null. An empty
 * types set means SpoofingDetector.isSpoofed returns false for every input.
 */
data class SpoofingDetectorConfig(
    val types: Set<LocationInputs.Input>,
    val regionsConfig: RegionsConfig,
    val serviceConfig: ServiceConfig?,
    val gnssConfig: GnssConfig?,
) {
    data class RegionsConfig(
        val regions: List<SpoofingRegion>,
    )

    data class ServiceConfig(
        val requestQuadKeyDetail: Int,
        val requestMinInterval: Duration,
        val responseTtl: Duration,
        val maxCacheSize: Int,
    )

    data class GnssConfig(
        val spoofingProbabilityThreshold: Double?,
        val windowSize: Int,
        val maxWindowDuration: Duration,
        val spoofedCountThreshold: Int,
        val maxValidDuration: Duration,
    )
}
