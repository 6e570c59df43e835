/*
 * Drives the OBD plugin as Dart would, through DartSide over the cached engine: calls go to
 * "yx_obd/methods" and events are gathered from the state and speed channels. ObdCar plugs a
 * device at an address, grants and enables Bluetooth, and sets the speed the car reports. Each
 * test goes through the same order of steps: connect, initializeElm, initializeObd, then speed
 * forwarding. Replies are checked in their "success value" or "error code: message" text form, and
 * state events are checked by their "type" entry.
 */
package com.example.yx_obd.plugin

import io.flutter.driver.DartSide
import io.flutter.driver.ObdCar
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.yandex.taximeter.yandex_driver.MainActivity

@RunWith(RobolectricTestRunner::class)
class ObdPluginTest {
    /**
     * The engine must already be cached under this key; otherwise the !! fails when the test class
     * is constructed.
     */
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun forwardsTheCarSpeedFromTheElmAdapter() {
        val car = ObdCar.plug(ADDRESS, "OBDII")
        // Listening starts before any call, so the state list opens with "idle".
        val states = dart.listen("yx_obd/event/state")
        val speeds = dart.listen("yx_obd/event/speed")
        // Without the Bluetooth permission, connecting fails, and the address ends the error
        // message.
        assertEquals(
            "error yx_obd/error/connectToBluetoothDevice: Bluetooth permission not granted $ADDRESS",
            dart.call(METHODS, "connectToBluetoothDevice", mapOf("address" to ADDRESS)).toString())
        ObdCar.grantBluetooth()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With timeoutMillis = 0 the call returns before it is answered. The answer only comes
        // once Bluetooth is enabled on the activity, and DartSide.idle() then delivers it.
        val enabled = dart.call(METHODS, "requestEnableBluetooth", timeoutMillis = 0)
        ObdCar.enableBluetooth(activity)
        DartSide.idle()
        assertEquals("success null", enabled.toString())
        assertEquals("success [{address=$ADDRESS, bonded=true, name=OBDII}]",
            dart.call(METHODS, "requestBondedDevices").toString())

        assertEquals("success null", dart.call(METHODS, "connectToBluetoothDevice", mapOf("address" to ADDRESS)).toString())
        assertEquals("success null", dart.call(METHODS, "initializeElm").toString())
        // The speed is set before OBD initialisation; the speed stream is expected to carry 20.0
        // for 72 km/h (72 / 3.6).
        car.speedKmh = 72
        assertEquals("success null", dart.call(METHODS, "initializeObd", mapOf("maxAttempts" to 3)).toString())
        assertEquals("success null",
            dart.call(METHODS, "startSpeedForwarding", mapOf("pollingSpeedPeriodMillis" to 50)).toString())
        // This polls for up to 5 seconds, reading the speed list under its lock, until 20.0 has
        // arrived.
        DartSide.await(5000) { synchronized(speeds) { 20.0 in speeds } }
        assertEquals("success null", dart.call(METHODS, "stopSpeedForwarding").toString())
        // The close call answers with the address of the closed connection.
        assertEquals("success $ADDRESS", dart.call(METHODS, "closeBluetoothConnection").toString())
        DartSide.idle()

        // Stopping forwarding ends the speed stream with null. The states then fall back to
        // "obdInitialized" and, after the close, to "idle".
        assertEquals(20.0, speeds.first())
        assertEquals(null, speeds.last())
        assertEquals(
            listOf("idle", "bluetoothConnecting", "bluetoothConnected", "elmInitialized", "obdInitialized",
                "speedForwarding", "obdInitialized", "idle"),
            states.map { (it as Map<*, *>)["type"] })
    }

    @Test
    fun givesUpObdInitializationWhenTheAttemptsAreUsed() {
        connectCar()
        // Without ELM initialisation, OBD initialisation is refused with "Invalid state".
        assertEquals("error yx_obd/error/initializeObd: Invalid state",
            dart.call(METHODS, "initializeObd", mapOf("maxAttempts" to 2)).toString())
        // Its reply is not checked; the call only brings the plugin to the ELM-initialised state.
        dart.call(METHODS, "initializeElm")

        // The car gives no speed: the first failure may be retried, the second may not.
        assertEquals("success 0", dart.call(METHODS, "initializeObd", mapOf("maxAttempts" to 2)).toString())
        // The final failure lists each command sent with its response. Any "d=" number is replaced
        // with 0, so the expected text does not depend on measured values.
        assertEquals(
            "error yx_obd/error/initializeObd: PluginState.Error { type=CommandSequence, action=InitializeObd, " +
                "message=null failed with ELM response parsing error: obd/non_numeric/no_data, " +
                "commands=r=BE3EB811,d=0;r=NO DATA,d=0 }",
            dart.call(METHODS, "initializeObd", mapOf("maxAttempts" to 2)).toString().replace(Regex("d=\\d+"), "d=0"))
        // Once the attempts are used up, further initialisation calls are refused as an invalid
        // state.
        assertEquals("error yx_obd/error/initializeObd: Invalid state",
            dart.call(METHODS, "initializeObd", mapOf("maxAttempts" to 2)).toString())
    }

    @Test
    fun anEmptyElmCommandListInitializesAtOnce() {
        connectCar()
        // An empty "commands" list means no ELM commands are sent, so the call succeeds at once.
        assertEquals("success null", dart.call(METHODS, "initializeElm", mapOf("commands" to emptyList<Any>())).toString())
    }

    @Test
    fun speedForwardingRidesOutNoDataOnlyForTheAllowedTime() {
        // At 36 km/h the speed stream is expected to carry 10.0.
        val car = ObdCar.plug(ADDRESS, "OBDII").apply { speedKmh = 36 }
        ObdCar.grantBluetooth()
        ObdCar.enableBluetooth(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val states = dart.listen("yx_obd/event/state")
        val speeds = dart.listen("yx_obd/event/speed")
        dart.call(METHODS, "connectToBluetoothDevice", mapOf("address" to ADDRESS))
        dart.call(METHODS, "initializeElm")
        dart.call(METHODS, "initializeObd", mapOf("maxAttempts" to 1))
        dart.call(METHODS, "startSpeedForwarding",
            mapOf("pollingSpeedPeriodMillis" to 50, "maxParsingErrorDurationMillis" to 600))
        DartSide.await(5000) { synchronized(speeds) { 10.0 in speeds } }

        // With no speed the car answers NO DATA, which is counted under the
        // "obd/non_numeric/no_data" key below.
        car.speedKmh = null
        // After 300 ms, half of the 600 ms allowed, forwarding must still be running.
        DartSide.await(300) { false }
        assertEquals("speedForwarding", (states.last() as Map<*, *>)["type"])
        DartSide.await(5000) { (states.last() as Map<*, *>)["type"] == "error" }
        val error = states.last() as Map<*, *>
        assertEquals(listOf("SpeedForwarding", "Command"), listOf(error["action"], error["errorType"]))
        val statistics = error["speedStatistics"] as Map<*, *>
        // Every error counted is NO DATA, so the count in "parsingErrors" equals "errorCount".
        assertEquals("obd/non_numeric/no_data=${statistics["errorCount"]}", statistics["parsingErrors"])
        // The error state only comes after at least the allowed 600 ms of errors.
        assertTrue((statistics["maxErrorDurationMillis"] as Number).toLong() >= 600)
        // One run of good results is followed by one run of errors.
        assertEquals(listOf(1, 1), listOf(statistics["resultIntervalCount"], statistics["errorIntervalCount"]))
        assertEquals(null, speeds.last())
    }

    /** A car plugged in, Bluetooth granted and on, and the app connected to its adapter. */
    private fun connectCar() {
        // This leaves ELM and OBD uninitialised, and the connect reply is not checked.
        ObdCar.plug(ADDRESS, "OBDII")
        ObdCar.grantBluetooth()
        ObdCar.enableBluetooth(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        dart.call(METHODS, "connectToBluetoothDevice", mapOf("address" to ADDRESS))
    }

    private companion object {
        const val METHODS = "yx_obd/methods"
        const val ADDRESS = "00:1D:A5:68:98:8B"
    }
}
