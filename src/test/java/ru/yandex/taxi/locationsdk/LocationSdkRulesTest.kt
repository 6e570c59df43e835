/*
 * Tests the location SDK's processing rules on a LocationSdk instance, then its strategy adapters,
 * timestamp and spoofing helpers, NTP retry, and the plugin's config channel. `fix` feeds one
 * input stamped at t0 + timeMs after advancing Robolectric's main looper to that time, so
 * processor timers fire in order, then idles the looper so the output is ready. `output` reads the
 * latitude of the last realtime location, which is how most tests tell which input won.
 * `selectByAccuracy` and `estimated` build strategies with fixed parameters that the tests'
 * timings depend on. Messages reaching the logger's `b` are kept in `messages`, so tests can check
 * why a group changed or a fix was dropped.
 */
package ru.yandex.taxi.locationsdk

import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.gson.GsonBuilder
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brarinor.flutter_location_sdk.mapper.StrategyTypeAdapter
import ru.brarinor.flutter_location_sdk.controller.clock.ntp.ApiResult
import ru.brarinor.flutter_location_sdk.controller.clock.ntp.repeatOnFailureExpInf
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Level
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.LocationInputs.SecondSourceInput.ProviderType
import ru.yandex.taxi.locationsdk.core.api.LocationSdk
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import ru.yandex.taxi.locationsdk.core.utils.ensureStrictTimestampMonotonicity
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.gnss.GnssSpoofingDetector
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.quadKey
import ru.yandex.taxi.locationsdk.support.loggers.impl.ThrottlingLoggerProviderImpl
import unnamed.GnssSpoofingPredictor
import unnamed.LocationSdkLogger
import unnamed.MonotonicClock
import unnamed.SdkLogger
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class LocationSdkRulesTest {
    private val messages = mutableListOf<String>()
    /**
     * The wrapped object implements both logger interfaces. Only `b` keeps its message; every
     * other method discards its input.
     */
    private val logger = SdkLogger(object : LocationSdkLogger, ThrottlingLoggerProviderImpl.b {
        override fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>) = Unit
        override fun f(level: Level, message: String, vararg data: Pair<String, String?>) = Unit
        override fun a(chunk: String) = Unit
        override fun b(processor: String, message: String) { messages += message }
        override fun c(chunk: String) = Unit
        override fun e(config: String) = Unit
    })
    /**
     * The time provider always reports 0 ns.
     */
    private val sdk = LocationSdk(logger, object : TimeProvider() { override fun nowNs() = 0L })
    /**
     * Taken at construction from Robolectric's clock, so all fix times are relative to this
     * instant.
     */
    private val t0 = SystemClock.elapsedRealtime()

    /** A fix at t0 + timeMs, once the clock (and the processors' timers) got there. */
    private fun fix(type: LocationInputs.Input, lat: Double, accuracy: Float, timeMs: Long, spoofed: Boolean = false, speed: Float? = null) {
        // If the clock is already past the requested time, as for 6500 after a fix at 7000,
        // nothing is idled and the fix carries a past timestamp.
        val wait = t0 + timeMs - SystemClock.elapsedRealtime()
        if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
        // Milliseconds to nanoseconds: a fix at t0 + 1000 ms is stamped (t0 + 1000) × 1_000_000
        // ns.
        val ns = (t0 + timeMs) * 1_000_000
        // ProviderType inputs become Android locations carrying the spoofed flag. Any other input
        // must be External or the cast fails, and those carry no spoofed flag. Longitude is always
        // 37.0.
        sdk.onInput(if (type is ProviderType) Location.InputLocation.AndroidLocation(lat, 37.0, null, accuracy, null, 0L, ns, type, null, null, speed, null, null, spoofed)
            else Location.InputLocation.ExternalLocation(lat, 37.0, null, accuracy, null, 0L, ns, type as LocationInputs.Input.External, null, speed))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null until the SDK has produced a realtime location.
     */
    private val output get() = sdk.lastRealtimeLocation?.latDegrees

    /**
     * GPS is primary and Network the alternative, with a 5000 ms location timeout. Reference
     * groups are empty unless given.
     */
    private fun selectByAccuracy(references: List<Set<LocationInputs.Input>> = emptyList()) = Strategy.OnJumpOrDivergence.SelectByAccuracy(
        version = 1, primaryGroup = setOf(ProviderType.Gps), alternativeGroups = listOf(setOf(ProviderType.Network)), referenceGroups = references,
        maxSpeedMS = 30f, jitterThresholdMs = 1000, locationTimeoutMs = 5000, referenceTimeoutMs = 5000, jumpDiscardTimeoutMs = 10000,
        averageSpeedMS = 10f, defaultHorizontalAccuracyM = 50f)

    /**
     * Builds an estimated-locations strategy for `group`. Speed transform params exist only when a
     * speed lifetime is given.
     */
    private fun estimated(group: Set<LocationInputs.Input>, checkSpoofing: Boolean = false, estimateSpeed: Boolean = false, speedLifetimeMs: Long? = null) =
        Strategy.EstimatedLocations(1, primaryGroup = group, checkSpoofing = checkSpoofing,
            estimatorParams = Strategy.EstimatedLocationParams(1.0, null, 1.0, 0, 60_000, 1000, 3.0, 1.0, false, false, estimateSpeed),
            speedTransformParams = speedLifetimeMs?.let { Strategy.SpeedTransformParams(it) })

    @Test
    fun selectByAccuracyKeepsThePrimaryGroupWhileItIsFreshAndOutputsOnlyMoveForward() {
        sdk.config = LocationSdk.SdkConfig(selectByAccuracy())
        fix(ProviderType.Gps, 55.0001, 20f, 1000)
        fix(ProviderType.Network, 55.0002, 5f, 2000)
        // The Network fix at 2000 is more accurate, but the GPS fix from 1000 is only 1000 ms old,
        // within the 5000 ms timeout, so GPS stays selected.
        assertEquals(55.0001, output)
        // At 7000 the last GPS fix is 6000 ms old, past the 5000 ms timeout, so Network wins.
        fix(ProviderType.Network, 55.0003, 5f, 7000)
        assertEquals("the primary group timed out", 55.0003, output)
        fix(ProviderType.Gps, 55.0004, 5f, 6500)
        assertEquals("an older fix than the last output is dropped", 55.0003, output)
        // A fresh GPS fix at 8000 is output and also becomes the last verified location.
        fix(ProviderType.Gps, 55.0005, 5f, 8000)
        assertEquals(55.0005, output)
        assertEquals(55.0005, sdk.lastVerifiedLocation?.latDegrees)
    }

    @Test
    fun aGroupThatDivergesFromTheReferencesIsLeftForTheAlternative() {
        val reference = LocationInputs.Input.External("ref")
        sdk.config = LocationSdk.SdkConfig(selectByAccuracy(listOf(setOf(reference))))
        // The reference and Network fixes arrive at 1000, before GPS, so both groups have data
        // when GPS is judged.
        fix(reference, 55.7500, 5f, 1000)
        fix(ProviderType.Network, 55.7501, 20f, 1000)
        fix(ProviderType.Gps, 55.7502, 5f, 2000)
        assertEquals(55.7502, output)
        // 55.8500 is about 0.1° of latitude north of the reference, which is roughly 11 km, so GPS
        // is judged divergent.
        fix(ProviderType.Gps, 55.8500, 5f, 3000)
        assertEquals("a fix 11 km from the reference is not output", 55.7502, output)
        // The reason message names the old and new groups and the reference the primary group
        // diverged from.
        assertTrue(messages.last(), messages.last().startsWith("Selected group changed from pri:gps to alt:network\nReason:\npri:gps: diverged from ref:external:ref"))
        fix(ProviderType.Network, 55.7503, 20f, 4000)
        assertEquals(55.7503, output)
    }

    @Test
    fun estimatedLocationsHoldAMissingSpeedForItsLifetimeAndFilterMeasuredOnes() {
        sdk.config = LocationSdk.SdkConfig(estimated(setOf(ProviderType.Gps), speedLifetimeMs = 3000))
        fix(ProviderType.Gps, 55.1, 5f, 1000, speed = 10f)
        // This fix has no speed, so it takes 10 from the fix at 1000, which is 1000 ms old and
        // within the 3000 ms lifetime.
        fix(ProviderType.Gps, 55.2, 5f, 2000)
        assertEquals(10f, sdk.lastRealtimeLocation?.speedMS)
        // By 5000 that speed is 4000 ms old, past the 3000 ms lifetime, so no speed is given.
        fix(ProviderType.Gps, 55.3, 5f, 5000)
        assertEquals("older than its lifetime", null, sdk.lastRealtimeLocation?.speedMS)
        sdk.config = LocationSdk.SdkConfig(estimated(setOf(ProviderType.Gps), estimateSpeed = true))
        fix(ProviderType.Gps, 55.4, 5f, 6000, speed = 10f)
        fix(ProviderType.Gps, 55.5, 5f, 7000, speed = 12f)
        // With speed estimation on, measured speeds of 10 and 12 come out filtered, strictly
        // between them.
        assertTrue(sdk.lastRealtimeLocation!!.speedMS!! in 10.1f..11.9f)
        // A measured speed of 60 falls outside the gate, so the fix is dropped, the output stays
        // at 55.5 and the reason is logged.
        fix(ProviderType.Gps, 55.6, 5f, 8000, speed = 60f)
        assertEquals("outside the gate", 55.5, output)
        assertTrue(messages.last(), messages.last().contains("outside the gate"))
    }

    @Test
    fun estimatedLocationsTakeTheirGroupAndDropSpoofedFixesWhenAsked() {
        sdk.config = LocationSdk.SdkConfig(estimated(setOf(ProviderType.Gps, LocationInputs.Input.Lbs), checkSpoofing = true))
        // Network is not in the strategy's group, so its fix gives no output.
        fix(ProviderType.Network, 1.0, 5f, 1000)
        assertEquals(null, output)
        fix(ProviderType.Gps, 2.0, 5f, 2000)
        // With checkSpoofing on, the spoofed GPS fix is dropped and 2.0 stays the output.
        fix(ProviderType.Gps, 3.0, 5f, 3000, spoofed = true)
        assertEquals(2.0, output)
        sdk.config = LocationSdk.SdkConfig(estimated(setOf(ProviderType.Gps)))
        // Without checkSpoofing the spoofed fix is output, but the verified location stays at the
        // last unspoofed fix.
        fix(ProviderType.Gps, 4.0, 5f, 4000, spoofed = true)
        assertEquals(4.0, output)
        assertEquals("a spoofed fix is never verified", 2.0, sdk.lastVerifiedLocation?.latDegrees)
    }

    @Test
    fun strategiesGoThroughTheGeneratedAdaptersBothWaysAndMissingFieldsAreRefused() {
        // The adapter is registered for the Strategy base type, so serializing with that type
        // picks the concrete strategy from "type".
        val gson = GsonBuilder().registerTypeAdapter(Strategy::class.java, StrategyTypeAdapter()).create()
        val json = """{"type": "selectByAccuracy", "version": 3, "primaryGroup": ["gps"], "alternativeGroups": [["network", "external:cursor"]],
            "referenceGroups": [["lbs"]], "maxSpeedMS": 40, "jitterThresholdMs": 500, "locationTimeoutMs": 5000, "referenceTimeoutMs": 9000,
            "jumpDiscardTimeoutMs": 3000, "primaryInputJumpParams": {"maxSpeedMS": 20, "jitterThresholdMs": 100}, "averageSpeedMS": 8,
            "defaultHorizontalAccuracyM": 30}"""
        val strategy = gson.fromJson(json, Strategy::class.java) as Strategy.OnJumpOrDivergence.SelectByAccuracy
        // "external:cursor" parses to an External input named "cursor".
        assertEquals(setOf(ProviderType.Network, LocationInputs.Input.External("cursor")), strategy.alternativeGroups.single())
        assertEquals(Strategy.OnJumpOrDivergence.ReachabilityParams(20f, 100, false), strategy.primaryInputJumpParams)
        // Fields absent from the JSON take their defaults: useCoroutines false and
        // alternativeCooldownMs null.
        assertEquals("defaults of absent fields", false to null, strategy.useCoroutines to strategy.alternativeCooldownMs)
        assertEquals(strategy, gson.fromJson(gson.toJson(strategy, Strategy::class.java), Strategy::class.java))
        // The estimated strategy gets a per-input override map, so the round trip covers map
        // fields as well.
        val estimated = estimated(setOf(LocationInputs.Input.Lbs), speedLifetimeMs = 1500).let {
            it.copy(estimatorParams = it.estimatorParams.copy(overrideProcessSigma = mapOf(ProviderType.Gps to 2.0)))
        }
        assertEquals(estimated, gson.fromJson(gson.toJson(estimated, Strategy::class.java), Strategy::class.java))
        // Only the top-level "maxSpeedMS": 40 matches; the nested one is 20. Removing it fails
        // parsing with the JSON path "$".
        val error = runCatching { gson.fromJson(json.replace("\"maxSpeedMS\": 40,", ""), Strategy::class.java) }.exceptionOrNull()
        assertEquals("Required value 'maxSpeedMS' missing at $", error?.message)
    }

    @Test
    fun strictMonotonicityKeepsOnlyLocationsNewerThanTheLastKeptOnTheChosenClock() = runBlocking {
        // As ms rises, actualityTimestampNs rises and timestampNs falls, e.g. ms 1 gives 9999 ms
        // and ms 2 gives 9998 ms.
        fun at(ms: Long) = Location.OutputLocation(ms.toDouble(), 0.0, actualityTimestampNs = ms * 1_000_000, timestampNs = (10_000 - ms) * 1_000_000)
        val fixes = flowOf(at(1), at(3), at(2), at(3), at(5))
        // On the monotonic clock 2 is older than 3 and the repeated 3 is not strictly newer,
        // leaving 1, 3 and 5. On the Unix clock every later stamp is older than 9999 ms, so only
        // the first fix is kept.
        assertEquals(listOf(1.0, 3.0, 5.0), fixes.ensureStrictTimestampMonotonicity(TimestampSelector.Monotonic).toList().map { (it as Location).latDegrees })
        assertEquals(listOf(1.0), fixes.ensureStrictTimestampMonotonicity(TimestampSelector.Unix).toList().map { (it as Location).latDegrees })
    }

    @Test
    fun gnssSpoofingNeedsEnoughSpoofedRatingsInTheWindowAndHoldsForTheValidTime() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The predictor returns these ratings in order, one per measurement event. Against
        // threshold 0.5, the first three contain two spoofed ratings (0.9 and 0.8) and the last
        // three contain none.
        val ratings = ArrayDeque(listOf(0.9, 0.1, 0.8, 0.1, 0.2, 0.1))
        val detector = GnssSpoofingDetector.create(app, object : GnssSpoofingPredictor {
            override val threshold = 0.5
            override fun isSpoofed(event: GnssMeasurementsEvent) = ratings.removeFirst()
        }, Schedulers.trampoline(), logger, Observable.just(Optional.of(SpoofingDetectorConfig.GnssConfig(null, 3, 10.seconds, 2, 5.seconds))),
            object : MonotonicClock {})
        // start subscribes the detector, and the subscription is disposed at the end.
        val subscription = detector.start()
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Robolectric's location manager shadow delivers an empty measurements event to the
        // detector.
        fun measure() = manager.simulateGnssMeasurementsEvent(GnssMeasurementsEvent.Builder().build())
        measure(); measure()
        assertFalse("the window is not full yet", detector.isSpoofingDetected)
        measure()
        assertTrue(detector.isSpoofingDetected)
        // Advances six seconds so the earlier verdict lapses before the last three ratings arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse("the verdict holds for maxValidDuration", detector.isSpoofingDetected)
        measure(); measure(); measure()
        assertFalse("one spoofed rating in the window is not enough", detector.isSpoofingDetected)
        subscription.dispose()
    }

    @Test
    fun quadKeysNameTheTileOfAPointAtEachDetail() {
        // The key has one digit per detail level. Nearby points share a prefix: "120" at level 3
        // starts the level-10 key of a point close to it.
        assertEquals("3", quadKey(0.0, 0.0, 1))
        assertEquals("120", quadKey(55.75, 37.62, 3))
        assertEquals("1203101011", quadKey(55.754, 37.624, 10))
    }

    @Test
    fun ntpRequestsRepeatWithGrowingDelaysUntilOneSucceeds() {
        // TestScheduler runs on virtual time that moves only through advanceTimeBy.
        val scheduler = TestScheduler()
        val answers = ArrayDeque(listOf<ApiResult<Long>>(ApiResult.Failure.IoError.OtherIoError(Exception("1")),
            ApiResult.Failure.IoError.OtherIoError(Exception("2")), ApiResult.Success(42L)))
        // The first call fails at once. The second call comes after 1000 ms and fails, and the
        // third comes 2000 ms later and succeeds, at 3000 ms in total.
        val result = Single.fromCallable { answers.removeFirst() }.repeatOnFailureExpInf(scheduler).test()
        scheduler.advanceTimeBy(1000, TimeUnit.MILLISECONDS)
        result.assertNoValues()
        // After 1000 ms two answers are consumed and only the success is left.
        assertEquals(1, answers.size)
        scheduler.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        result.assertNoValues()
        // The success arrives exactly at 3000 ms, one millisecond after the previous check.
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        result.assertValue(42L)
    }

    @Test
    fun configCallsWithBadArgumentsAreRefused() {
        val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
        val sdk = "flutter_location_sdk"
        // Each config method checks its arguments and reports an error naming the method and the
        // exception, such as a missing number.
        assertEquals("error setThrottlerConfig: java.lang.IllegalArgumentException: Missing number 'maxChunkSize'",
            dart.call(sdk, "setThrottlerConfig", mapOf("intervalMs" to 10)).toString())
        assertEquals("error setInputConfig: java.lang.IllegalArgumentException: Missing number 'intervalMs'",
            dart.call(sdk, "setInputConfig", mapOf("gps" to mapOf("minDistanceM" to 1))).toString())
        // An unknown strategy type in the JSON is refused, and the reply text contains its name.
        assertTrue(dart.call(sdk, "setLocationSdkConfig", """{"strategy": {"type": "guess", "primaryGroup": []}}""").toString()
            .contains("Unknown strategy type: guess"))
        assertEquals("error setSpoofingConfig: java.lang.IllegalArgumentException: Unknown location input: glonass",
            dart.call(sdk, "setSpoofingConfig", mapOf("types" to listOf("glonass"))).toString())
        assertEquals("error setYandexLbsConfig: java.lang.IllegalArgumentException: Unknown LBS request type: grpc",
            dart.call(sdk, "setYandexLbsConfig", mapOf("type" to "grpc")).toString())
        // An LBS config of type "config" with a URL is accepted.
        assertEquals("success null", dart.call(sdk, "setYandexLbsConfig", mapOf("type" to "config", "url" to "http://127.0.0.1:1/")).toString())
    }
}
