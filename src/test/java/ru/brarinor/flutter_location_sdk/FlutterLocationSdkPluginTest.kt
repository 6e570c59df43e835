/*
 * Robolectric tests that drive the location plugin through method calls made as Dart would make
 * them. They feed fake platform fixes and device events, then check results on replies, event
 * streams and handlers registered on the Dart side. Every test shares one engine taken from the
 * engine cache and one DartSide built on it. Providers are configured with setInputConfig before
 * fixes are sent, and the main looper is advanced so that posted work runs before the assertions.
 */
package ru.brarinor.flutter_location_sdk

import android.Manifest
import android.os.Looper
import io.flutter.driver.DartSide
import io.flutter.driver.HostLocation
import io.flutter.embedding.engine.FlutterEngineCache
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.lbs.LbsServer

/**
 * The Robolectric runner supplies the shadow application and the main looper used by grant and
 * fix.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterLocationSdkPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The engine must already be cached under this key when the class is built; the !! throws
     * during construction otherwise.
     */
    private val engine = FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!
    private val dart = DartSide(engine)
    private val sdk = "flutter_location_sdk"

    /**
     * Runs before each test, so the plugin's location access sees fine location as granted on the
     * shadow application.
     */
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Sends one fix, then advances the main looper by one fake second so the callbacks it posts
     * run before the caller asserts.
     */
    private fun fix(provider: String, lat: Double, lon: Double, accuracy: Float) {
        HostLocation.fix(provider, lat, lon, accuracy)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Both helpers return null when the reply value is null, which happens before any location has
     * been selected.
     */
    private fun realtime() = dart.call(sdk, "getLastRealtimeLocation").value as Map<*, *>?
    private fun verified() = dart.call(sdk, "getLastVerifiedLocation").value as Map<*, *>?

    @Test
    fun platformFixesGoOutByTheStrategyAndSpoofedOnesAreNotSelected() {
        // Subscribing first means the recorded stream includes its opening event, which the final
        // assertion expects to be null.
        val events = dart.listen("$sdk/realtime_locations")
        val strategyMessages = mutableListOf<String>()
        dart.handle("$sdk/writer") { call -> if (call.method == "writeStrategyMessage") strategyMessages += call.arguments as String; null }
        dart.call(sdk, "setLocationSdkConfig", """{"strategy": {"type": "selectByAccuracy", "version": 1, "primaryGroup": ["gps"],
            "alternativeGroups": [["network"]], "referenceGroups": [], "maxSpeedMS": 50, "jitterThresholdMs": 1000, "locationTimeoutMs": 5000,
            "referenceTimeoutMs": 5000, "jumpDiscardTimeoutMs": 10000, "averageSpeedMS": 10, "defaultHorizontalAccuracyM": 50}}""")
        // The box runs from 10 to 11 in both latitude and longitude, so the gps fix at 10.5, 10.5
        // falls inside it and is marked spoofed.
        dart.call(sdk, "setSpoofingConfig", mapOf("types" to listOf("gps"),
            "regions" to listOf(mapOf("minLat" to 10.0, "minLon" to 10.0, "maxLat" to 11.0, "maxLon" to 11.0))))
        assertEquals("success null", dart.call(sdk, "setInputConfig", mapOf("gps" to mapOf("intervalMs" to 1000), "network" to mapOf("intervalMs" to 1000))).toString())

        // Traced: the first network fix is the only one and is selected. The gps fix at 5 m then
        // wins as the primary group. The later network fix at 55.74 leaves gps selected, so
        // realtime still reads 55.751.
        fix("network", 55.75, 37.62, 40f)
        assertEquals("network", realtime()!!["locationType"])
        fix("gps", 55.751, 37.621, 5f)
        fix("network", 55.74, 37.60, 30f)
        assertEquals(55.751, realtime()!!["latDegrees"])
        assertEquals(setOf("gps", "network"), (dart.call(sdk, "getAllLastLocations").value as Map<*, *>).keys)
        fix("gps", 10.5, 10.5, 5f)
        assertEquals("a spoofed primary group gives way to the alternative", 55.74, realtime()!!["latDegrees"])
        assertEquals(55.74, verified()!!["latDegrees"])
        DartSide.idle()
        // There is no event for the second network fix, since gps stayed selected. The spoofed gps
        // fix is not emitted; the switch to network at 55.74 is.
        assertEquals(listOf(null, 55.75, 55.751, 55.74), events.map { (it as Map<*, *>?)?.get("latDegrees") })
        // The last message is passed as the assertion message, so a failure prints the full
        // strategy text.
        assertTrue(strategyMessages.last(), strategyMessages.last().contains("}: Selected group changed from pri:gps to alt:network\nReason:\npri:gps: spoofed\n"))
    }

    @Test
    fun accumulatorsCollectOutputsByIdAndUnknownIdsAreRefused() {
        // The accumulator stream reports ids, and the last one received names the accumulator that
        // was created.
        val ids = dart.listen("$sdk/accumulator")
        dart.call(sdk, "setAccumulatorConfigMethod", mapOf("maxBatchSize" to 2))
        dart.call(sdk, "setInputConfig", mapOf("gps" to mapOf("intervalMs" to 1000)))
        fix("gps", 55.1, 37.1, 5f)
        fix("gps", 55.2, 37.2, 5f)
        fix("gps", 55.3, 37.3, 5f)
        val id = ids.last() as Int
        // With maxBatchSize 2, three fixes leave only the last two, 55.2 and 55.3, and 55.1 is
        // dropped.
        assertEquals(listOf(55.2, 55.3), (dart.call(sdk, "accumulator.getBatch", id).value as List<*>).map { (it as Map<*, *>)["latDegrees"] })
        dart.call(sdk, "accumulator.clearLastBatch", id)
        assertEquals("success []", dart.call(sdk, "accumulator.getBatch", id).toString())
        // id + 1 was never created, so the call fails with an error reply.
        assertEquals("error Accumulator not exist: null", dart.call(sdk, "accumulator.getBatch", id + 1).toString())
    }

    @Test
    fun externalAndManualLocationsReachTheRealtimeStream() {
        val events = dart.listen("$sdk/realtime_locations")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Milliseconds times 1_000_000 give the nanosecond timestamp. type_id "cursor" comes back
        // as locationType "external:cursor".
        dart.call(sdk, "emitExternalLocation", mapOf("latDegrees" to 55.76, "lonDegrees" to 37.63, "accuracyHorizontalM" to 3.0,
            "actualityTimestampNs" to System.currentTimeMillis() * 1_000_000, "type_id" to "cursor"))
        assertEquals("external:cursor", realtime()!!["locationType"])
        // Without latDegrees the call gets an error reply whose message starts with the method
        // name.
        assertTrue(dart.call(sdk, "emitExternalLocation", mapOf("lonDegrees" to 1.0)).toString().startsWith("error emitExternalLocation"))

        // The manual location repeats every 100 ms. The await polls for up to 2000 ms until at
        // least three manual events have arrived.
        dart.call(sdk, "setManualLocation", mapOf("latitude" to 59.93, "longitude" to 30.31, "accuracy" to 10.0, "update_interval_ms" to 100))
        DartSide.await(2000) { events.count { (it as Map<*, *>?)?.get("locationType") == "manual" } >= 3 }
        dart.call(sdk, "clearManualLocation")
        // A condition that is always false makes this a plain 200 ms wait. After
        // clearManualLocation, realtime falls back to the external location.
        DartSide.await(200) { false }
        assertEquals("external:cursor", realtime()!!["locationType"])
        assertTrue(events.count { (it as Map<*, *>?)?.get("locationType") == "manual" } >= 3)
    }

    @Test
    fun cellsWifiAndSatellitesComeFromTheDevice() {
        HostLocation.event("cell", listOf("250", "01", "123456", "7700", "-90"))
        HostLocation.event("wifi", listOf("00:11:22:33:44:55", "-60"))
        val cell = (dart.call(sdk, "getGsmCells").value as List<*>).single() as Map<*, *>
        val identity = cell["identity"] as Map<*, *>
        assertEquals("250/1/123456/7700", listOf("countryCode", "operatorId", "id", "locationAreaCode").joinToString("/") { "${identity[it]}" })
        assertEquals(-90, cell["signalStrengthDbm"])
        assertEquals("success [{mac=00:11:22:33:44:55, signalStrength=-60}]", dart.call(sdk, "getWifiNetworks").toString())
        // The satellite list is empty until subscribeGnssStatusUpdates is called. The gnss event
        // after it yields one satellite with svid 5.
        assertEquals("success []", dart.call(sdk, "getGnssSatellites").toString())
        dart.call(sdk, "subscribeGnssStatusUpdates")
        HostLocation.event("gnss", listOf("5:35.5:45:120"))
        DartSide.idle()
        assertEquals(5, ((dart.call(sdk, "getGnssSatellites").value as List<*>).single() as Map<*, *>)["svid"])
    }

    @Test
    fun logsReachDartAndTheBufferAndFileLogAreWritten() {
        val written = mutableListOf<String>()
        dart.handle("$sdk/writer") { call -> written += "${call.method} ${call.arguments}"; null }
        dart.call(sdk, "setLocationSdkReporterConfig", mapOf("reportInfoLogs" to true))
        dart.call(sdk, "setRingBufferConfig", mapOf("totalSize" to 5))
        dart.call(sdk, "setInputConfig", mapOf("gps" to mapOf("intervalMs" to 1000)))
        // The file log receives provider-prefixed lines between start and stop, so its text begins
        // with "gps,".
        val log = File.createTempFile("location", ".log")
        dart.call(sdk, "startFileLogging", log.path)
        fix("gps", 55.7, 37.6, 5f)
        dart.call(sdk, "stopFileLogging")
        assertTrue(log.readText().startsWith("gps,"))
        val dump = File.createTempFile("location", ".dump")
        assertEquals("success true", dart.call(sdk, "dumpBufferToFileIfAvailable", dump.path).toString())
        // The dump holds coordinates printed to six decimals, followed by the accuracy.
        assertTrue(dump.readText().contains(",55.700000,37.600000,5.0"))
        // Idling lets the queued writer calls reach the handler before the list is checked.
        DartSide.idle()
        assertTrue(written.any { it.startsWith("logNonError") && it.contains("Output location") })
        assertTrue(written.contains("writeConfigUpdate RingBufferConfig(totalSize=5)"))
    }

    @Test
    fun lbsLookupsGoThroughDartOrTheLbsServer() {
        HostLocation.event("cell", listOf("250", "01", "123456", "7700", "-90"))
        val asked = mutableListOf<String>()
        // The handler records each request and answers with a JSON position. Type "flutter" sends
        // lookups through this handler.
        dart.handle("$sdk/api") { call -> asked += call.arguments as String; """{"results": {"current": {"latitude": 55.7, "longitude": 37.5, "precision": 150.0}}}""" }
        dart.call(sdk, "setYandexLbsConfig", mapOf("type" to "flutter"))
        dart.call(sdk, "setInputConfig", mapOf("lbsIntervalMs" to 60000))
        // Polls for up to 3000 ms until an lbs location becomes the realtime one.
        DartSide.await(3000) { realtime()?.get("locationType") == "lbs" }
        assertEquals(55.7, realtime()!!["latDegrees"])
        assertTrue(asked.first().contains("\"cellid\":123456"))

        LbsServer(LbsServer.table(listOf("cell 250 1 7700 123456 55.752 37.615 800"))).use { server ->
            dart.call(sdk, "setYandexLbsConfig", mapOf("type" to "config", "url" to server.url))
            dart.call(sdk, "setInputConfig", mapOf("lbsIntervalMs" to 60001))
            DartSide.await(3000) { realtime()?.get("latDegrees") == 55.752 }
            assertEquals(800.0, realtime()!!["accuracyHorizontalM"])
        }
    }

    @Test
    fun spoofingRegionsAskedFromDartMarkTheNextFixes() {
        // Every api request gets a box covering latitudes 55–56 and longitudes 37–38, which
        // contains both later fixes.
        dart.handle("$sdk/api") {
            mapOf("type" to "success", "data" to """{"version": "1", "quadkey": "x", "regions": [{"type": "box", "minLat": 55.0, "minLon": 37.0, "maxLat": 56.0, "maxLon": 38.0}]}""")
        }
        dart.call(sdk, "setSpoofingConfig", mapOf("types" to listOf("gps"), "service" to mapOf("requestQuadKeyDetail" to 10,
            "requestMinIntervalMs" to 1000, "responseTtlMs" to 60000, "maxCacheSize" to 4)))
        dart.call(sdk, "setInputConfig", mapOf("gps" to mapOf("intervalMs" to 1000)))
        // The first fix is taken before any region reply, so it stays verified. The 500 ms wait
        // lets the region reply arrive, and the second fix is then shown in realtime but not
        // verified.
        fix("gps", 55.75, 37.62, 5f)
        DartSide.await(500) { false }
        fix("gps", 55.76, 37.63, 5f)
        assertEquals(55.76, realtime()!!["latDegrees"])
        assertEquals(55.75, verified()!!["latDegrees"])
    }

    @Test
    fun aReattachedPluginPublishesEachLocationOnceAndACancelledSubscriberGetsNoMore() {
        val gps = mapOf("gps" to mapOf("intervalMs" to 1000))
        dart.call(sdk, "setInputConfig", gps)
        // The plugin is swapped for a new instance and the input config is sent again. The test
        // then expects one publication per fix, and nothing after cancel, so the second fix is not
        // recorded.
        engine.plugins.remove(FlutterLocationSdkPlugin::class.java)
        engine.plugins.add(FlutterLocationSdkPlugin())
        dart.call(sdk, "setInputConfig", gps)
        val published = mutableListOf<Double>()
        val subscription = LocationSdkExternalApi.get().subscribe { published += it.latDegrees }
        fix("gps", 55.1, 37.1, 5f)
        subscription.cancel()
        fix("gps", 55.2, 37.2, 5f)
        assertEquals(listOf(55.1), published)
    }
}
