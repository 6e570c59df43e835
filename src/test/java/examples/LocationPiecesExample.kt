/*
 * The example of the location pieces that carry logic: the estimated-location strategy's mapping,
 * the reference-matching rule, speed updates of a LocationData, the location estimators, the
 * source mapping, the fused request and the current user, each on input made here, printing what
 * it returns. Run:
 *   mvn -o -q test -Dtest=examples.LocationPiecesExample
 */
package examples

import org.junit.Test
import ru.yandex.taxi.locationsdk.core.api.FusedPriority
import ru.yandex.taxi.locationsdk.core.api.Location.OutputLocation
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.LocationInputs.SecondSourceInput.ProviderType
import ru.yandex.taxi.locationsdk.core.api.LocationRequestConfig
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority.Active
import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.ReferenceMatching
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig.ReferenceMatchingCondition
import unnamed.*

class LocationPiecesExample {
    // The logger prints every call to standard output: an error call shows its group and
    // exception, and any other call shows its level, message and data pairs.
    private val logger = SdkLogger(object : LocationSdkLogger {
        override fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>) = println("  log error $groupId: $exception")
        override fun f(level: ru.yandex.taxi.locationsdk.core.api.Level, message: String, vararg data: Pair<String, String?>) =
            println("  log $level $message ${data.toList()}")
    })

    private val params = Strategy.EstimatedLocationParams(
        processSigma = 1.0, overrideProcessSigma = mapOf(ProviderType.Gps to 2.0, LocationInputs.Input.External("cursor") to 0.5),
        initialProcessSigma = 1.0, minLocationIntervalMs = 200, resetInactiveMs = 60_000, resetDivergenceMeters = 1000,
        gate = 3.0, accuracyFactor = 1.0, estimateAccuracy = false, passPredictions = false, estimateSpeed = true,
    )

    @Test
    fun run() {
        val strategy = Strategy.EstimatedLocations(1, primaryGroup = setOf(ProviderType.Gps, LocationInputs.Input.Lbs),
            estimatorParams = params, speedTransformParams = Strategy.SpeedTransformParams(1500))
        // The mapping is printed twice: once as configured, and once with the speed transform and
        // the sigma overrides both removed, so the two results can be compared.
        println("toEstimatedLocationProcessor: ${strategy.toEstimatedLocationProcessor()}")
        println("  without speed transform or overrides: " +
            strategy.copy(speedTransformParams = null, estimatorParams = params.copy(overrideProcessSigma = null)).toEstimatedLocationProcessor())

        // Each condition is tried with wait on and off. Each pair gets three boolean triples:
        // selected and checked but not timed out; selected, unchecked and timed out; and not
        // selected.
        for (condition in ReferenceMatchingCondition.entries) for (wait in listOf(true, false)) {
            val config = ReferenceMatching(condition, wait)
            println("shouldProcess $condition wait=$wait: selected+checked, not timed out ${shouldProcess(config, true, true, false)}; " +
                "selected, unchecked, timed out ${shouldProcess(config, true, false, true)}; not selected ${shouldProcess(config, false, true, true)}")
        }

        // The fix carries no movement (the last argument is null), so the first speed update is
        // applied to a location with no speed yet.
        val fix = LocationData(LocationData.Source("gps"), Degrees(55.75), Degrees(37.62), Accuracy(5.0), null)
        println("applyResult (no movement) speed 8, acc 3: ${fix.applyResult(SpeedEstimation.Result.Updated(Speed(8.0), Accuracy(3.0)))}")
        // The copy adds a movement of 5 m/s at a heading of 90. It is then given a result with no
        // speed and, separately, a plain speed of 12.
        val moving = fix.toBuilder().build(movement = Movement(Speed(5.0), 90.0))
        println("applyResult (moving, no speed) acc 4: ${moving.applyResult(SpeedEstimation.Result.Updated(null, Accuracy(4.0)))}")
        println("updatedWithSpeed 12 (moving): ${moving.updatedWithSpeed(Speed(12.0))}")

        // Each output moves 0.0001 degrees of latitude per second of its timestamp. For example,
        // output(3, null) gives latitude 55.7503 and a timestamp of 3_000_000_000 ns.
        fun output(second: Int, speed: Float?) =
            OutputLocation(55.75 + second * 0.0001, 37.62, accuracyHorizontalM = 3f, actualityTimestampNs = second * 1_000_000_000L,
                type = LocationInputs.Input.External("cursor"), speedMS = speed)
        // The configured estimator and the default one, which is built with no parameters, see the
        // same outputs, so their estimates can be compared line by line.
        val estimator = LocationEstimatorFactory.createEstimator(params, logger)
        val default = LocationEstimatorFactory.createDefault()
        // The speeds run 10, 11, missing, a jump to 60, then back to 12. The last output repeats
        // t=5 exactly, to show how a duplicate timestamp is handled. The print divides nanoseconds
        // by 1e9, so it shows whole seconds.
        listOf(output(1, 10f), output(2, 11f), output(3, null), output(4, 60f), output(5, 12f), output(5, 12f)).forEach {
            println("estimate t=${it.actualityTimestampNs / 1_000_000_000}s speed=${it.speedMS}: ${estimator.toLocationEstimate(it)}; default ${default.toLocationEstimate(it)}")
        }

        // The three sources mix the Normal and Low priorities, and one of them is an external
        // source.
        println("mapPriorities: " + mapPriorities(mapOf(LocationData.Source("gps") to Active.Normal,
            LocationData.Source("external:ref") to Active.Low, LocationData.Source("satellite") to Active.Normal)))
        // The timestamp pairs a source time of 42 000 ms with a second time, given in epoch
        // milliseconds.
        val location = Location(Location.Source("gps"), 55.75, 37.62, 5.0, 10.0, 90.0,
            Timestamp(SourceTimestamp.fromMillis(42_000), SourceTimestamp.fromMillis(1_700_000_000_000)), false)
        println("mapSource location, Verified: ${location.toDiagnostic().mapSource(LocationInputs.Kind.Verified)}")
        println("mapSource message, Realtime: ${DiagnosticSource.Diagnostic.DiagnosticMessage("gps jumped").mapSource(LocationInputs.Kind.Realtime)}")

        // The first request sets every field. The second sets only the priority and an interval of
        // 60 000 ms, so it shows what the remaining fields default to.
        println("asLocationRequest high accuracy 1 s, 5 m, 500 ms: " +
            LocationRequestConfig.Fused(FusedPriority.HIGH_ACCURACY, 1000, 5.0, 500).asLocationRequest())
        println("asLocationRequest low power 60 s: ${LocationRequestConfig.Fused(FusedPriority.LOW_POWER, 60_000).asLocationRequest()}")

        // The user id is read before and after setUserId, and the profile is read once at the end.
        val user = CurrentUser()
        println("CurrentUser id before: ${user.getUserId()}")
        user.setUserId("driver-7")
        println("CurrentUser id after setUserId: ${user.getUserId()}, profile: ${user.getUserProfile()}")
    }
}
