/*
 * Rules of the location pieces: reference matching's conditions, the estimator mapping's defaults,
 * the source mapping's dropped names, speed updates, the estimator's refusals and the fused
 * request's optional settings.
 */
package unnamed

import com.google.android.gms.location.LocationRequest
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.brarinor.flutter_location_sdk.mapper.StrategyTypeAdapter
import ru.yandex.taxi.locationsdk.core.api.FusedPriority
import ru.yandex.taxi.locationsdk.core.api.Location.OutputLocation
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.LocationRequestConfig
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority.Active
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.ReferenceMatching
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.ReferenceMatchingCondition

class LocationPiecesRulesTest {
    /**
     * Shared estimator settings: a gate of 3, speed estimation on, and the lbs input's accuracy
     * factor doubled.
     */
    private val params = Strategy.EstimatedLocationParams(
        processSigma = 1.0, initialProcessSigma = 1.0, minLocationIntervalMs = 0, resetInactiveMs = 60_000,
        resetDivergenceMeters = 1000, gate = 3.0, accuracyFactor = 1.0, estimateAccuracy = false, passPredictions = false,
        estimateSpeed = true, overrideAccuracyFactor = mapOf(LocationInputs.Input.Lbs to 2.0),
    )

    @Test
    fun referenceMatchingWaitsForTheTimeoutAndTheCheckedReference() {
        val onSelection = ReferenceMatching(ReferenceMatchingCondition.OnSelection, waitForReferenceTimeout = true)
        // With OnSelection and the wait on, arguments true, true, false are refused while true,
        // false, true pass.
        assertFalse(shouldProcess(onSelection, true, true, false))
        assertTrue(shouldProcess(onSelection, true, false, true))
        // Turning the wait off lets true, false, false pass.
        assertTrue(shouldProcess(onSelection.copy(waitForReferenceTimeout = false), true, false, false))
        val onAppear = ReferenceMatching(ReferenceMatchingCondition.OnSelectionAndWhenReferenceAppears, false)
        // OnSelectionAndWhenReferenceAppears needs the first two arguments true, whatever the
        // third.
        assertFalse(shouldProcess(onAppear, true, false, true))
        assertFalse(shouldProcess(onAppear, false, true, true))
        assertTrue(shouldProcess(onAppear, true, true, false))
        // Always passes even with all three false.
        assertTrue(shouldProcess(ReferenceMatching(ReferenceMatchingCondition.Always, true), false, false, false))
    }

    @Test
    fun estimatorMappingFillsMissingOverridesAndLifetime() {
        // Version 1 with only the lbs input, converted to the processor's config.
        val config = Strategy.EstimatedLocations(1, primaryGroup = setOf(LocationInputs.Input.Lbs), estimatorParams = params,
            speedTransformParams = Strategy.SpeedTransformParams(1500)).toEstimatedLocationProcessor()
        // The input becomes a source named "lbs".
        assertEquals(setOf(Location.Source("lbs")), config.sources)
        // The speed transform's 1500 becomes the speed lifetime in milliseconds.
        assertEquals(1500.milliseconds, config.speedLifetime)
        // An override left unset becomes an empty map.
        assertEquals(emptyMap<Location.Source, Double>(), config.estimatorParams.overrideProcessSigma)
        assertEquals(mapOf(Location.Source("lbs") to 2.0), config.estimatorParams.overrideAccuracyFactor)
        // The integer 1000 becomes a distance of 1000.0 meters.
        assertEquals(1000.0, config.estimatorParams.resetDivergenceMeters.meters, 0.0)
    }

    @Test
    fun overridesKeyedByAnyInputAreReadAndApplyToThatInputsFixes() {
        // The primary group mixes a plain input, an external input written "external:" plus its
        // name, and a provider type.
        val json = """{"type": "estimatedLocations", "version": 1, "primaryGroup": ["lbs", "external:cursor", "network"],
            "estimatorParams": {"processSigma": 1.0, "overrideProcessSigma": {"lbs": 0.5, "gps": 2.0}, "initialProcessSigma": 1.0,
            "minLocationIntervalMs": 0, "resetInactiveMs": 60000, "resetDivergenceMeters": 1000, "gate": 3.0, "accuracyFactor": 1.0,
            "estimateAccuracy": false, "passPredictions": false, "estimateSpeed": true, "overrideAccuracyFactor": {"external:cursor": 2.0}}}"""
        val read = (StrategyTypeAdapter().fromJson(json) as Strategy.EstimatedLocations).estimatorParams
        // "gps" is read as the GPS provider type even though it is not in the primary group.
        assertEquals(mapOf(LocationInputs.Input.Lbs to 0.5, LocationInputs.SecondSourceInput.ProviderType.Gps to 2.0), read.overrideProcessSigma)
        // Feeds two readings of the given input one second apart, 10 then 12 m/s, and returns the
        // estimated speed of the second.
        fun secondSpeed(input: LocationInputs.Input) = LocationEstimatorFactory.createEstimator(read, SdkLogger(NoLog)).run {
            fun at(second: Long, speed: Float) = OutputLocation(1.0, 2.0, accuracyHorizontalM = 1f,
                actualityTimestampNs = second * 1_000_000_000, type = input, speedMS = speed)
            toLocationEstimate(at(1, 10f))
            toLocationEstimate(at(2, 12f))!!.speedMS!!
        }
        // variance 1 + sigma², noise factor²: gains 1.25/2.25 (lbs), 2/6 (cursor) and 2/3 (network, no override)
        assertEquals(10f + 2 * 1.25f / 2.25f, secondSpeed(LocationInputs.Input.Lbs), 0.001f)
        // The cursor's gain of 2/6 moves the speed by 2 × 1/3 = 2/3.
        assertEquals(10f + 2f / 3, secondSpeed(LocationInputs.Input.External("cursor")), 0.001f)
        // Network has no override, so the plain gain of 2/3 gives 2 × 2/3 = 4/3.
        assertEquals(10f + 4f / 3, secondSpeed(LocationInputs.SecondSourceInput.ProviderType.Network), 0.001f)
    }

    @Test
    fun sourceMappingDropsNamesThatAreNoInput() {
        // "wifi" matches no input and is left out, while "gps" keeps its Low priority.
        val mapped = mapPriorities(mapOf(LocationData.Source("gps") to Active.Low, LocationData.Source("wifi") to Active.Normal))
        assertEquals(mapOf(LocationInputs.SecondSourceInput.ProviderType.Gps to Active.Low), mapped)
    }

    @Test
    fun speedUpdateKeepsMovementWithoutSpeedAndHeadingWithIt() {
        val moving = LocationData(LocationData.Source("gps"), Degrees(1.0), Degrees(2.0), Accuracy(5.0), Movement(Speed(5.0), 90.0))
        // An update without a speed keeps the old movement but still takes the new accuracy.
        val noSpeed = moving.applyResult(SpeedEstimation.Result.Updated(null, Accuracy(3.0)))
        assertEquals(Movement(Speed(5.0), 90.0), noSpeed.movement)
        assertEquals(Accuracy(3.0), noSpeed.accuracy)
        // Setting a speed replaces only the speed; the heading of 90 stays.
        assertEquals(Movement(Speed(7.0), 90.0), moving.updatedWithSpeed(Speed(7.0)).movement)
    }

    @Test
    fun estimatorRefusesASpeedOutsideTheGateAndAnOlderFix() {
        fun at(second: Long, speed: Float) = OutputLocation(1.0, 2.0, accuracyHorizontalM = 1f,
            actualityTimestampNs = second * 1_000_000_000, type = LocationInputs.Input.Lbs, speedMS = speed)
        val estimator = LocationEstimatorFactory.createEstimator(params, SdkLogger(NoLog))
        // The first reading is taken as it comes.
        assertEquals(10f, estimator.toLocationEstimate(at(1, 10f))?.speedMS)
        // A jump from 10 to 60 m/s falls outside the gate of 3 and yields null.
        assertNull(estimator.toLocationEstimate(at(2, 60f)))
        // The next reading at 11 m/s pulls the estimate 3/7 of the way from 10 toward 11.
        assertEquals(10f + 3f / 7, estimator.toLocationEstimate(at(3, 11f))!!.speedMS!!, 0.01f)
        // A reading with the same timestamp as the last accepted one yields null.
        assertNull(estimator.toLocationEstimate(at(3, 11f)))
    }

    @Test
    fun fusedRequestKeepsDefaultsForAbsentSettings() {
        val plain = LocationRequestConfig.Fused(FusedPriority.NO_POWER, 60_000).asLocationRequest()
        assertEquals(LocationRequest.PRIORITY_NO_POWER, plain.priority)
        // Without a minimum interval, the interval itself, 60000, is used, and distance defaults
        // to 0.
        assertEquals(60_000L, plain.minUpdateIntervalMillis)
        assertEquals(0f, plain.minUpdateDistanceMeters)
        val set = LocationRequestConfig.Fused(FusedPriority.BALANCED, 1000, 5.0, 500).asLocationRequest()
        assertEquals(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, set.priority)
        // The given minimum interval of 500 wins over the 1000 interval.
        assertEquals(500L, set.minUpdateIntervalMillis)
        assertEquals(5f, set.minUpdateDistanceMeters)
    }

    /**
     * A logger whose members discard everything they are given.
     */
    private object NoLog : LocationSdkLogger {
        override fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>) = Unit
        override fun f(level: ru.yandex.taxi.locationsdk.core.api.Level, message: String, vararg data: Pair<String, String?>) = Unit
    }
}
