/*
 * Drives the battery plugin as Dart would, through a DartSide wrapped around a fresh
 * FlutterEngine: method calls on one channel and listeners on two event streams. Capacity and
 * current are set on the shadowed BatteryManager, while status, health, temperature and level
 * arrive as battery-changed broadcasts. Each expected string can therefore be traced from an input
 * set here to the answer the plugin gives.
 */
package ru.yandex.taximeter.txm_battery_info

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TxmBatteryInfoPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngine(app))

    @Test
    fun answersBatteryQueriesAsDartAsks() {
        val manager = app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -420000)
        // No battery-changed broadcast is sticky yet, so the change model has nothing to read and
        // the call succeeds with null rather than failing.
        assertEquals("success null", dart.call(METHODS, "getBatteryChangeModel").toString())
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 253))

        assertEquals("success 57", dart.call(METHODS, "getBatteryCapacity").toString())
        assertEquals("success -420000", dart.call(METHODS, "getBatteryCurrentNow").toString())
        // Temperature 253 from the broadcast comes back as 25.3, tenths of a degree, and status
        // FULL counts as charging; capacity and current come from the BatteryManager properties
        // set above.
        assertEquals(
            "success {batteryCapacity=57, batteryChangeModel={batteryHealthStatus=OVERHEAT, " +
                "currentTemperature=25.3, isBatteryCharging=true}, batteryCurrentNow=-420000}",
            dart.call(METHODS, "getFullBatteryInfo").toString())
        // A method the plugin does not know answers notImplemented instead of an error.
        assertEquals("notImplemented", dart.call(METHODS, "getBatteryVoltage").toString())
    }

    @Test
    fun streamsPowerStateAndCapacityUntilCancelled() {
        val power = dart.listen("txm_battery_info/power_state")
        val capacity = dart.listen("txm_battery_info/battery_capacity")
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // Capacity is level over scale as a percentage: 3 of 4 gives 75; the next change has a
        // scale but no level and gives -1.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4))
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_SCALE, 100))
        DartSide.idle()
        assertEquals(listOf(true, false), power)
        assertEquals(listOf(75, -1), capacity)

        // Cancelling the power stream succeeds, and the connect sent after it adds nothing to the
        // list.
        assertEquals("success null", dart.cancel("txm_battery_info/power_state").toString())
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        DartSide.idle()
        assertEquals(listOf(true, false), power)
    }

    private companion object {
        const val METHODS = "txm_battery_info/methods"
    }
}
