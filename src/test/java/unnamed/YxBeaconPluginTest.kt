/*
 * Tests the yx_beacon plugin under Robolectric with a simulated radio: HostRadio switches
 * Bluetooth and advertises frames given by address, signal strength and hex payload, and DartSide
 * listens on the ranging and Bluetooth-state event channels. BLE must be declared as a system
 * feature and the radio switched on through bleReady before ranging finds anything. Each test
 * triggers ranging by idling the main looper in cycle and then expects one event listing the
 * beacons found. beacons strips the detection timestamps, which vary between runs, so the rest of
 * each beacon map can be compared as text.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import io.flutter.driver.DartSide
import io.flutter.driver.DartSide.Companion.display
import io.flutter.driver.HostRadio
import io.flutter.embedding.engine.FlutterEngineCache
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YxBeaconPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    private fun bleReady() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        HostRadio.switch(true)
    }

    /**
     * Idles the main looper for 1100 ms, enough for the single ranging event each test asserts.
     */
    private fun cycle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    @Test
    fun rangesTheBeaconsInTheAirEachCycleUntilCancelled() {
        bleReady()
        HostRadio.advertise("AA:00:00:00:00:01", -59, IBEACON + "C5", "Door")
        HostRadio.advertise("AA:00:00:00:00:02", -70, ALTBEACON)
        // This third advertisement is not in the event; only the two beacon frames are reported.
        HostRadio.advertise("AA:00:00:00:00:03", -40, "02010603030D18")
        val events = dart.listen(RANGING)
        cycle()

        // The three distance fields are one value in different units, e.g. 0.97085 m gives 97.085
        // cm and 970.85 mm.
        assertEquals(
            "[{address=AA:00:00:00:00:01, bluetoothName=Door, distanceInCm=97.085, distanceInMeters=0.97085, " +
                "distanceInMm=970.85, major=1, manufacturer=76, minor=2, rssi=-59, txPower=-59, " +
                "uuid=e2c56db5-dffb-48d2-b060-d0f5a71096e0}, {address=AA:00:00:00:00:02, bluetoothName=null, " +
                "distanceInCm=26.307557616382837, distanceInMeters=0.2630755761638284, distanceInMm=263.0755761638284, " +
                "major=7, manufacturer=280, minor=8, rssi=-70, txPower=-80, uuid=2f234454-cf6d-4a0f-adf2-f4911ba9ffa6}]",
            beacons(events.single()).display())
        @Suppress("UNCHECKED_CAST")
        (events.single() as List<Map<String, Any?>>).forEach {
            // Only the order of the timestamps is checked, as their values depend on the clock.
            assertTrue((it["firstCycleDetectionTimestamp"] as Long) <= it["lastCycleDetectionTimestamp"] as Long)
        }

        assertEquals("success null", dart.cancel(RANGING).toString())
        // After cancelling, a further cycle adds no event.
        cycle()
        assertEquals(1, events.size)
    }

    @Test
    fun anUnknownDistanceIsMinusOneMetre() {
        bleReady()
        HostRadio.advertise("AA:00:00:00:00:01", -59, IBEACON + "00")
        val events = dart.listen(RANGING)
        cycle()

        val beacon = beacons(events.single()).single()
        // An unknown distance is -1 m, and the same value scaled gives -100 cm and -1000 mm.
        assertEquals(listOf(-1.0, -100.0, -1000.0), listOf("distanceInMeters", "distanceInCm", "distanceInMm").map { beacon[it] })
    }

    @Test
    fun layoutsFromDartDecideWhichFramesAreReadAndWhichIdsAreFilled() {
        bleReady()
        HostRadio.advertise("AA:00:00:00:00:01", -59, IBEACON + "C5")
        HostRadio.advertise("AA:00:00:00:00:02", -70, ALTBEACON)
        // The layout from Dart replaces the defaults: only the frame matching it is reported, and
        // ids it does not define stay null.
        val events = dart.listen(RANGING, listOf("m:2-3=beac,i:4-19,p:24-24"))
        cycle()

        val beacon = beacons(events.single()).single()
        assertEquals(listOf("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", null, null, "AA:00:00:00:00:02"),
            listOf("uuid", "major", "minor", "address").map { beacon[it] })
    }

    @Test
    fun rangingOnADeviceWithoutBleSendsAnError() {
        // Without bleReady the BLE feature is absent, so the stream gets an error event instead of
        // beacons.
        val events = dart.listen(RANGING)
        cycle()

        assertEquals("[error KotlinBeaconPlugin: Device does not support the functionality of the plugin]", events.display())
    }

    @Test
    fun switchesBluetoothAndReportsItsState() {
        val states = dart.listen("yx_beacon.bluetoothStateChannel")
        // isSupported follows the BLE system feature and stays false until bleReady sets it.
        assertEquals("success false", dart.call(METHODS, "isSupported").toString())
        bleReady()
        assertEquals("success true", dart.call(METHODS, "isSupported").toString())
        assertEquals("success true", dart.call(METHODS, "isBluetoothEnabled").toString())
        // Switching Bluetooth through the plugin replies true and changes what isBluetoothEnabled
        // reports next.
        assertEquals("success true", dart.call(METHODS, "disableBluetooth").toString())
        assertEquals("success false", dart.call(METHODS, "isBluetoothEnabled").toString())
        assertEquals("success true", dart.call(METHODS, "enableBluetooth").toString())
        assertEquals("success true", dart.call(METHODS, "isBluetoothEnabled").toString())
        HostRadio.switch(false)
        HostRadio.switch(true)
        // Delivers the queued state events before the list is read.
        DartSide.idle()
        assertEquals(listOf(true, false, true), states)

        assertEquals("success null", dart.call(METHODS, "openBluetoothSettings").toString())
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // pairBeacon is not handled and replies notImplemented.
        assertEquals("notImplemented", dart.call(METHODS, "pairBeacon").toString())
    }

    @Suppress("UNCHECKED_CAST")
    private fun beacons(event: Any?) = (event as List<Map<String, Any?>>).map {
        // Subtracting keys from a Kotlin map returns a new map, so the event itself keeps its
        // timestamps for the check that follows.
        it - "firstCycleDetectionTimestamp" - "lastCycleDetectionTimestamp"
    }

    private companion object {
        const val RANGING = "yx_beacon.rangingChannel"
        const val METHODS = "yx_beacon"
        /**
         * Tests append one byte to IBEACON; with C5 a distance is computed, and with 00 the
         * distance is reported as unknown.
         */
        const val IBEACON = "0201061AFF4C000215E2C56DB5DFFB48D2B060D0F5A71096E000010002"
        const val ALTBEACON = "1BFF1801BEAC2F234454CF6D4A0FADF2F4911BA9FFA600070008B000"
    }
}
