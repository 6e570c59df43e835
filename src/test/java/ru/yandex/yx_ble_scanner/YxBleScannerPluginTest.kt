/*
 * Tests the yx_ble_scanner channel of the cached UI engine against the radio simulated by
 * HostRadio. startScan listens for scanDurationSec seconds, then replies with each device heard as
 * its advertisement bytes, mac, name, rssi and service UUIDs. Beforehand it checks the argument
 * type, the BLE feature, fine location permission, the radio state and any running scan, in that
 * order. stopScan makes a running scan reply with an empty list.
 */
package ru.yandex.yx_ble_scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import io.flutter.driver.DartSide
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
class YxBleScannerPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /**
     * Sets up the three device conditions that startScan checks: the BLE feature, fine location
     * permission and the radio switched on.
     */
    private fun deviceReady() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        HostRadio.switch(true)
    }

    @Test
    fun scanRepliesAfterTheDurationWithWhatWasHeard() {
        deviceReady()
        HostRadio.advertise("AA:BB:CC:00:00:01", -61, "02010603030D18", "Pulse")
        // No name is given for this device, so the reply shows an empty name and no service UUIDs.
        HostRadio.advertise("AA:BB:CC:00:00:02", -80, "0201FF")

        assertEquals("success true", dart.call(CHANNEL, "isBluetoothEnabled").toString())
        assertEquals(
            "success [{advertisement=02 01 06 03 03 0D 18, mac=AA:BB:CC:00:00:01, name=Pulse, rssi=-61, " +
                "serviceUuids=[0000180d-0000-1000-8000-00805f9b34fb]}, " +
                "{advertisement=02 01 FF, mac=AA:BB:CC:00:00:02, name=, rssi=-80, serviceUuids=[]}]",
            dart.call(CHANNEL, "startScan", mapOf("scanDurationSec" to 2), timeoutMillis = 10000).toString())
    }

    @Test
    fun refusesBadArgumentsAndScansTheDeviceCannotRunOrAlreadyRuns() {
        val scan = mapOf("scanDurationSec" to 1)
        // A string duration fails with UNEXPECTED_ERROR before any device check.
        assertEquals("UNEXPECTED_ERROR", dart.call(CHANNEL, "startScan", mapOf("scanDurationSec" to "2")).error?.code)
        // Each following step fixes one condition, so the next error code shows the order of the
        // checks.
        assertEquals("UNSUPPORTED", dart.call(CHANNEL, "startScan", scan).error?.code)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        assertEquals("PERMISSION_DENIED", dart.call(CHANNEL, "startScan", scan).error?.code)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals("BLUETOOTH_DISABLED", dart.call(CHANNEL, "startScan", scan).error?.code)
        HostRadio.switch(true)

        // With a timeout of 0 the pending call comes back at once, so a second scan can be tried
        // while this one runs.
        val first = dart.call(CHANNEL, "startScan", scan, timeoutMillis = 0)
        assertEquals("ALREADY_SCANNING", dart.call(CHANNEL, "startScan", scan).error?.code)
        DartSide.await(10000) { first.done }
        // Nothing advertised in this test, so the scan ends with an empty list.
        assertEquals("success []", first.toString())
    }

    @Test
    fun stopScanAnswersTheStoppedScanOnceAndTheNextScanGetsItsOwn() {
        deviceReady()
        // stopScan with no scan running still succeeds.
        assertEquals("success null", dart.call(CHANNEL, "stopScan").toString())
        HostRadio.advertise("AA:BB:CC:00:00:01", -61, "0201FF")
        val scan = dart.call(CHANNEL, "startScan", mapOf("scanDurationSec" to 3), timeoutMillis = 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        // Stopped 1.5 s into a 3 s scan, the scan replies with an empty list even though a device
        // was advertising.
        assertEquals("success null", dart.call(CHANNEL, "stopScan").toString())
        assertEquals("success []", scan.toString())

        val next = dart.call(CHANNEL, "startScan", mapOf("scanDurationSec" to 2), timeoutMillis = 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // After 1.6 s of a 2 s scan there is no reply yet, so the earlier stop did not end this
        // scan.
        assertEquals("no reply", next.toString())
        DartSide.await(10000) { next.done }
        // The new scan hears the device that is still advertising.
        assertTrue(next.toString(), next.toString().startsWith("success [{advertisement=02 01 FF, mac=AA:BB:CC:00:00:01"))
    }

    private companion object {
        const val CHANNEL = "yx_ble_scanner"
    }
}
