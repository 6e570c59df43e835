package ru.yandex.taxi.locationsdk

import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.LocationManager
import android.os.Looper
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
import unnamed.GnssSpoofingPredictor
import unnamed.LocationSdkLogger
import unnamed.MonotonicClock
import unnamed.SdkLogger
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class LocationSdkRulesTest {
    private val logger = SdkLogger(object : LocationSdkLogger {
        override fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>) = Unit
        override fun f(level: Level, message: String, vararg data: Pair<String, String?>) = Unit
    })
    private val sdk = LocationSdk(logger, object : TimeProvider() { override fun nowNs() = 0L })

    private fun fix(type: ProviderType, lat: Double, accuracy: Float, timeMs: Long, spoofed: Boolean = false) = sdk.onInput(
        Location.InputLocation.AndroidLocation(lat, 37.0, null, accuracy, null, 0L, timeMs * 1_000_000, type, null, null, null, null, null, spoofed))

    private val output get() = sdk.lastRealtimeLocation?.latDegrees

    @Test
    fun selectByAccuracyKeepsThePrimaryGroupWhileItIsFreshAndOutputsOnlyMoveForward() {
        sdk.config = LocationSdk.SdkConfig(Strategy.OnJumpOrDivergence.SelectByAccuracy(1, setOf(ProviderType.Gps), listOf(setOf(ProviderType.Network)), 5000))
        fix(ProviderType.Gps, 1.0, 20f, 1000)
        fix(ProviderType.Network, 2.0, 5f, 2000)
        assertEquals(1.0, output)
        fix(ProviderType.Network, 3.0, 5f, 7000)
        assertEquals(3.0, output)
        fix(ProviderType.Gps, 4.0, 5f, 6500)
        assertEquals("an older fix than the last output is dropped", 3.0, output)
        fix(ProviderType.Gps, 5.0, 5f, 8000)
        assertEquals(5.0, output)
        assertEquals(5.0, sdk.lastVerifiedLocation?.latDegrees)
    }

    @Test
    fun estimatedLocationsTakeTheirGroupAndDropSpoofedFixesWhenAsked() {
        sdk.config = LocationSdk.SdkConfig(Strategy.EstimatedLocations(1, setOf(ProviderType.Gps, LocationInputs.Input.Lbs), checkSpoofing = true))
        fix(ProviderType.Network, 1.0, 5f, 1000)
        assertEquals(null, output)
        fix(ProviderType.Gps, 2.0, 5f, 2000)
        fix(ProviderType.Gps, 3.0, 5f, 3000, spoofed = true)
        assertEquals(2.0, output)
        sdk.config = LocationSdk.SdkConfig(Strategy.EstimatedLocations(2, setOf(ProviderType.Gps)))
        fix(ProviderType.Gps, 4.0, 5f, 4000, spoofed = true)
        assertEquals(4.0, output)
        assertEquals("a spoofed fix is never verified", 2.0, sdk.lastVerifiedLocation?.latDegrees)
    }

    @Test
    fun strictMonotonicityKeepsOnlyLocationsNewerThanTheLastKeptOnTheChosenClock() = runBlocking {
        fun at(ms: Long) = Location.OutputLocation(ms.toDouble(), 0.0, actualityTimestampNs = ms * 1_000_000, timestampNs = (10_000 - ms) * 1_000_000)
        val fixes = flowOf(at(1), at(3), at(2), at(3), at(5))
        assertEquals(listOf(1.0, 3.0, 5.0), fixes.ensureStrictTimestampMonotonicity(TimestampSelector.Monotonic).toList().map { (it as Location).latDegrees })
        assertEquals(listOf(1.0), fixes.ensureStrictTimestampMonotonicity(TimestampSelector.Unix).toList().map { (it as Location).latDegrees })
    }

    @Test
    fun gnssSpoofingNeedsEnoughSpoofedRatingsInTheWindowAndHoldsForTheValidTime() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val ratings = ArrayDeque(listOf(0.9, 0.1, 0.8, 0.1, 0.2, 0.1))
        val detector = GnssSpoofingDetector.create(app, object : GnssSpoofingPredictor {
            override val threshold = 0.5
            override fun isSpoofed(event: GnssMeasurementsEvent) = ratings.removeFirst()
        }, Schedulers.trampoline(), logger, Observable.just(Optional.of(SpoofingDetectorConfig.GnssConfig(null, 3, 10.seconds, 2, 5.seconds))),
            object : MonotonicClock {})
        val subscription = detector.start()
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        fun measure() = manager.simulateGnssMeasurementsEvent(GnssMeasurementsEvent.Builder().build())
        measure(); measure()
        assertFalse("the window is not full yet", detector.isSpoofingDetected)
        measure()
        assertTrue(detector.isSpoofingDetected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse("the verdict holds for maxValidDuration", detector.isSpoofingDetected)
        measure(); measure(); measure()
        assertFalse("one spoofed rating in the window is not enough", detector.isSpoofingDetected)
        subscription.dispose()
    }

    @Test
    fun quadKeysNameTheTileOfAPointAtEachDetail() {
        assertEquals("3", quadKey(0.0, 0.0, 1))
        assertEquals("120", quadKey(55.75, 37.62, 3))
        assertEquals("1203101011", quadKey(55.754, 37.624, 10))
    }

    @Test
    fun ntpRequestsRepeatWithGrowingDelaysUntilOneSucceeds() {
        val scheduler = TestScheduler()
        val answers = ArrayDeque(listOf<ApiResult<Long>>(ApiResult.Failure.IoError.OtherIoError(Exception("1")),
            ApiResult.Failure.IoError.OtherIoError(Exception("2")), ApiResult.Success(42L)))
        val result = Single.fromCallable { answers.removeFirst() }.repeatOnFailureExpInf(scheduler).test()
        scheduler.advanceTimeBy(1000, TimeUnit.MILLISECONDS)
        result.assertNoValues()
        assertEquals(1, answers.size)
        scheduler.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        result.assertNoValues()
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        result.assertValue(42L)
    }

    @Test
    fun configCallsWithBadArgumentsAreRefused() {
        val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
        val sdk = "flutter_location_sdk"
        assertEquals("error setThrottlerConfig: java.lang.IllegalArgumentException: Missing number 'maxChunkSize'",
            dart.call(sdk, "setThrottlerConfig", mapOf("intervalMs" to 10)).toString())
        assertEquals("error setInputConfig: java.lang.IllegalArgumentException: Missing number 'intervalMs'",
            dart.call(sdk, "setInputConfig", mapOf("gps" to mapOf("minDistanceM" to 1))).toString())
        assertTrue(dart.call(sdk, "setLocationSdkConfig", """{"strategy": {"type": "guess", "primaryGroup": []}}""").toString()
            .contains("Unknown strategy type: guess"))
        assertEquals("error setSpoofingConfig: java.lang.IllegalArgumentException: Unknown location input: glonass",
            dart.call(sdk, "setSpoofingConfig", mapOf("types" to listOf("glonass"))).toString())
        assertEquals("error setYandexLbsConfig: java.lang.IllegalArgumentException: Unknown LBS request type: grpc",
            dart.call(sdk, "setYandexLbsConfig", mapOf("type" to "grpc")).toString())
        assertEquals("success null", dart.call(sdk, "setYandexLbsConfig", mapOf("type" to "config", "url" to "http://127.0.0.1:1/")).toString())
    }
}
