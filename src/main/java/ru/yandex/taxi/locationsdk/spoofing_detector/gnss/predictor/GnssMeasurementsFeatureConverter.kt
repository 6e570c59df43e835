/*
 * Turns one GNSS clock reading and a set of satellite measurements into a fixed-length float
 * vector of 308 entries for a predictor. Only GPS satellites with svid 1 to 32 are used, and each
 * gets its own slot of eight per-satellite features. These are followed by six order statistics
 * per feature across all satellites, then four clock values. Entries with no data keep -1, and
 * fewer than four usable satellites yields null instead of a vector.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.gnss.predictor

import android.location.GnssClock
import android.location.GnssMeasurement
import android.location.GnssStatus

object GnssMeasurementsFeatureConverter {

    private val svidRange = 1..32

    private val svidCount = svidRange.last - svidRange.first + 1
    private val satelliteFeatureCount = SatelliteFeature.values().size
    private val aggregatedFeatureCount = AggregatedFeature.values().size
    private val clockFeatureCount = ClockFeature.values().size

    private val satelliteBlockSize = svidCount * satelliteFeatureCount
    private val aggregateBlockSize = satelliteFeatureCount * aggregatedFeatureCount
    private val clockBlockSize = clockFeatureCount

    /**
     * 32 × 8 = 256 satellite slots, plus 8 × 6 = 48 aggregates, plus 4 clock values, gives 308.
     */
    private val vectorSize = satelliteBlockSize + aggregateBlockSize + clockBlockSize

    // public

    fun toFeatureVector(
        gnssClock: GnssClock,
        gnssMeasurements: Collection<GnssMeasurement>
    ): FloatArray? {
        val filtered = gnssMeasurements.filter(::isFilteredSatellite)
        if (filtered.size < 4) {
            return null
        }
        // -1 marks absent data: satellites not seen, features whose has* check fails, and
        // aggregates of features that have no values.
        val features = FloatArray(vectorSize) { -1f }
        val aggregates = mutableMapOf<SatelliteFeature, MutableList<Float>>()
        filtered.forEach { measurement ->
            SatelliteFeature.values().forEach { feature ->
                val value = readSatelliteFeature(measurement, feature)
                if (value != null) {
                    val index = satelliteIndex(measurement.svid, feature)
                    features[index] = value
                    // A repeated svid overwrites its slot, but every one of its values is still
                    // added to the aggregate list.
                    aggregates.getOrPut(feature) { mutableListOf() }.add(value)
                }
            }
        }
        aggregates.forEach { (key, value) ->
            value.sort()
            AggregatedFeature.values().forEach { aggregate ->
                val index = aggregatedIndex(key, aggregate)
                features[index] = aggregate(value, aggregate)
            }
        }
        ClockFeature.values().forEach { clock ->
            val value = readClockFeature(gnssClock, clock)
            if (value != null) {
                val index = clockIndex(clock)
                features[index] = value
            }
        }
        return features
    }

    // private

    private fun isFilteredSatellite(gnssMeasurement: GnssMeasurement): Boolean {
        return gnssMeasurement.constellationType == GnssStatus.CONSTELLATION_GPS
                && gnssMeasurement.svid in svidRange
    }

    private fun readSatelliteFeature(
        measurement: GnssMeasurement,
        feature: SatelliteFeature
    ): Float? {
        return when (feature) {
            SatelliteFeature.RANGE -> measurement.accumulatedDeltaRangeMeters.toFloat()
            // carrierFrequencyHz is already a Float. takeIf turns it into null when the
            // measurement does not report it, which leaves the slot at -1.
            SatelliteFeature.FREQ -> measurement.carrierFrequencyHz.takeIf {
                measurement.hasCarrierFrequencyHz()
            }
            SatelliteFeature.CN -> measurement.cn0DbHz.toFloat()
            SatelliteFeature.RATE -> measurement.pseudorangeRateMetersPerSecond.toFloat()
            SatelliteFeature.RATE_UNC ->
                measurement.pseudorangeRateUncertaintyMetersPerSecond.toFloat()
            SatelliteFeature.SV -> measurement.receivedSvTimeUncertaintyNanos.toFloat()
            SatelliteFeature.SNR -> measurement.snrInDb.toFloat().takeIf {
                measurement.hasSnrInDb()
            }
            SatelliteFeature.TIME_OFFSET -> measurement.timeOffsetNanos.toFloat()
        }
    }

    private fun satelliteIndex(svid: Int, feature: SatelliteFeature): Int {
        // Each svid owns eight consecutive slots, so svid 3 with CN (ordinal 2) lands at 8 × 2 + 2
        // = 18.
        val offset = satelliteFeatureCount * (svid - 1)
        return offset + feature.ordinal
    }

    private fun aggregate(values: List<Float>, feature: AggregatedFeature): Float {
        return when (feature) {
            AggregatedFeature.MIN -> values.first()
            // Percentiles take the element at floor(size × p) with no interpolation. For five
            // values, P25, P50 and P75 read indices 1, 2 and 3.
            AggregatedFeature.P25 -> values[(values.size * 0.25).toInt()]
            AggregatedFeature.P50 -> values[(values.size * 0.50).toInt()]
            AggregatedFeature.P75 -> values[(values.size * 0.75).toInt()]
            AggregatedFeature.MAX -> values.last()
            AggregatedFeature.AVG -> values.average().toFloat()
        }
    }

    private fun aggregatedIndex(
        satelliteFeature: SatelliteFeature,
        aggregatedFeature: AggregatedFeature
    ): Int {
        // Aggregates follow the satellite block in feature order, six per feature. RATE (ordinal
        // 3) with P50 (ordinal 2) gives 256 + 3 × 6 + 2 = 276.
        return satelliteBlockSize +
                satelliteFeature.ordinal * aggregatedFeatureCount +
                aggregatedFeature.ordinal
    }

    private fun readClockFeature(gnssClock: GnssClock, feature: ClockFeature): Float? {
        return when (feature) {
            ClockFeature.BIAS -> gnssClock.biasNanos.toFloat().takeIf {
                gnssClock.hasBiasNanos()
            }
            ClockFeature.BIAS_UNC -> gnssClock.biasUncertaintyNanos.toFloat().takeIf {
                gnssClock.hasBiasUncertaintyNanos()
            }
            ClockFeature.DRIFT -> gnssClock.driftNanosPerSecond.toFloat().takeIf {
                gnssClock.hasDriftNanosPerSecond()
            }
            ClockFeature.DRIFT_UNC -> gnssClock.driftUncertaintyNanosPerSecond.toFloat().takeIf {
                gnssClock.hasDriftUncertaintyNanosPerSecond()
            }
        }
    }

    private fun clockIndex(clockFeature: ClockFeature): Int {
        // Clock values take the last four slots, so DRIFT lands at 256 + 48 + 2 = 306.
        return satelliteBlockSize + aggregateBlockSize + clockFeature.ordinal
    }

    private enum class ClockFeature {
        BIAS,
        BIAS_UNC,
        DRIFT,
        DRIFT_UNC
    }

    private enum class AggregatedFeature {
        MIN,
        P25,
        P50,
        P75,
        MAX,
        AVG
    }

    /**
     * These ordinals set the layout of both the per-satellite and the aggregate blocks. Reordering
     * or adding constants shifts every index and changes vectorSize.
     */
    private enum class SatelliteFeature {
        RANGE,
        FREQ,
        CN,
        RATE,
        RATE_UNC,
        SV,
        SNR,
        TIME_OFFSET
    }
}
