/*
 * Tests the yx_location_sdk_mapkit_bridge channel, which links the location SDK on
 * flutter_location_sdk with MapKit. SDK realtime fixes and OBD speeds are pushed into MapKit's
 * dummy location manager and car info receiver, and fixes the bridge rejects go to the
 * invalid_locations stream. In the other direction, MapKit fused fixes are forwarded into the SDK
 * as external locations. init grants fine location permission for each test instance.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge

import android.Manifest
import android.os.Looper
import com.yandex.mapkit.MapKitFactory
import io.flutter.driver.DartSide
import io.flutter.driver.HostLocation
import io.flutter.embedding.engine.FlutterEngineCache
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpeedForwarder

@RunWith(RobolectricTestRunner::class)
class LocationSdkPluginTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    private val bridge = "yx_location_sdk_mapkit_bridge"

    init {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun sdkOutputsAndObdSpeedGoToTheMapAndInvalidOnesAreReported() {
        val invalid = dart.listen("$bridge/invalid_locations")
        dart.call(bridge, "startForwardingRealtimeLocations")
        dart.call(bridge, "startForwardingObdSpeed", mapOf("speed_forwarding_mode" to "always"))
        // This OBD speed must reach both the shown fix and the car info receiver.
        SpeedForwarder.emit(12.5)
        dart.call("flutter_location_sdk", "setInputConfig", mapOf("gps" to mapOf("intervalMs" to 1000)))
        HostLocation.fix("gps", 55.75, 37.62, 5f)
        DartSide.idle()
        val shown = MapKitFactory.getInstance().createDummyLocationManager().location!!
        assertEquals(55.75, shown.position.latitude, 1e-9)
        // The shown speed is the 12.5 emitted above, not a value from the GPS fix.
        assertEquals(12.5, shown.speed!!, 1e-9)
        assertEquals(12.5, MapKitFactory.getInstance().carInfoReceiver().lastSpeedEvent!!.speed.value, 1e-9)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Latitude 95 is out of range, so this fix is reported on invalid_locations and the map
        // keeps showing 55.75.
        dart.call("flutter_location_sdk", "emitExternalLocation", mapOf("latDegrees" to 95.0, "lonDegrees" to 37.6,
            "actualityTimestampNs" to System.currentTimeMillis() * 1_000_000, "type_id" to "debug"))
        DartSide.idle()
        assertTrue(invalid.last().toString().contains(",95,37.6,accH=null"))
        assertEquals(55.75, MapKitFactory.getInstance().createDummyLocationManager().location!!.position.latitude, 1e-9)
    }

    @Test
    fun mapFixesAreForwardedIntoTheSdkAndBadParamsAreRefused() {
        dart.call(bridge, "enableMapkitLocationsWithForwarding", mapOf("type" to "Fused", "type_id" to "mapkit_fused"))
        HostLocation.fix("fused", 55.76, 37.64, 12f)
        fun last() = dart.call("flutter_location_sdk", "getLastRealtimeLocation").value as Map<*, *>?
        DartSide.await(2000) { last() != null }
        val last = last()!!
        // Forwarded fixes are typed as external followed by the given type_id.
        assertEquals("external:mapkit_fused", last["locationType"])
        assertEquals(55.76, last["latDegrees"])
        // Satellite is not an accepted type, so enabling forwarding replies with an error.
        assertTrue(dart.call(bridge, "enableMapkitLocationsWithForwarding", mapOf("type" to "Satellite", "type_id" to "x"))
            .toString().startsWith("error enableMapkitLocationsWithForwarding"))
        // setLocation needs a latitude; with only a longitude the call is refused.
        assertTrue(dart.call(bridge, "setLocation", mapOf("longitude" to 1.0)).toString().startsWith("error setLocation: Missing 'latitude'"))
    }
}
