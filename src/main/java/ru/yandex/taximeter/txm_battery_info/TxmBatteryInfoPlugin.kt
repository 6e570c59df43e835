/*
 * Flutter plugin that exposes battery data. One method channel answers one-shot queries for
 * capacity, current, a charging/health/temperature snapshot, or all three together. Two event
 * channels stream power-state and battery-level changes through their handlers. onAttachedToEngine
 * must run first, because it stores the application context that the lazy BatteryManager and both
 * handlers read on first access. Detaching cancels both stream handlers and removes the channel handlers.
 */
package ru.yandex.taximeter.txm_battery_info

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import kotlin.LazyThreadSafetyMode
import io.flutter.plugin.common.EventChannel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** TxmBatteryInfoPlugin */
class TxmBatteryInfoPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
  // The MethodChannel that will the communication between Flutter and native Android
  //
  // This local reference serves to register the plugin with the Flutter Engine and unregister it
  // when the Flutter Engine is detached from the Activity
  private lateinit var channel: MethodChannel
  private lateinit var powerStateChannel: EventChannel
  private lateinit var batteryCapacityChannel: EventChannel

  /**
   * Assigned in onAttachedToEngine; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var appContext: Context

  /**
   * These strings must equal the method names sent on txm_battery_info/methods; any other name
   * gets notImplemented.
   */
  private val capacityMethod = "getBatteryCapacity"
  private val changeModelMethod = "getBatteryChangeModel"
  private val fullInfoMethod = "getFullBatteryInfo"
  private val currentNowMethod = "getBatteryCurrentNow"

  /**
   * NONE skips locking, so the first access must not race between threads.
   */
  private val batteryManager by lazy(LazyThreadSafetyMode.NONE) {
    val appCtx = appContext
    appCtx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
  }

  private val powerStateHandler by lazy(LazyThreadSafetyMode.NONE) {
    PowerStateHandler(appContext)
  }

  private val batteryCapacityHandler by lazy(LazyThreadSafetyMode.NONE) {
    BatteryCapacityHandler(appContext)
  }

  private fun formatCapacity(value: Int): String? {
    // -200 is the default used for a missing temperature extra and becomes null; any other value
    // is read as tenths, so 253 becomes "25.3", with the decimal separator taken from the device's
    // default locale.
    val temp = if(value == -200){
      null
    } else {
      "%.1f".format(value / 10f)
    }
    return temp
  }

  private fun readBatteryCapacity(): Int {
    // Remaining battery capacity as an integer percentage, straight from BatteryManager.
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
  }

  private fun readBatteryChangeModel(): Map<String, Any?>? {
    val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    val state = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // A null receiver registers nothing; Android just returns the current sticky battery-changed
      // intent, or null if there is none.
      appContext.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
      appContext.registerReceiver(null, filter)
    }
    if(state == null) {
      return null;
    }
    val status = state.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
    // FULL also counts as charging, so a full battery on the charger reports true.
    val isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL)
    val health = state.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
    val healthStatus = formatBatteryHealth(health)
    // EXTRA_TEMPERATURE is given in tenths of a degree Celsius.
    val temp = state.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -200)
    val result = mapOf(
            "isBatteryCharging" to isCharging,
            "batteryHealthStatus" to healthStatus,
            "currentTemperature" to formatCapacity(temp)
    )
    return result
  }

  private fun readBatteryCurrentNow(): Int {
    // Instantaneous battery current in microamperes, as BatteryManager reports it.
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
  }

  private fun readFullBatteryInfo(): Map<String, Any?> {
    // batteryChangeModel is null when no sticky battery intent was returned.
    val result = mapOf(
            "batteryChangeModel" to readBatteryChangeModel(),
            "batteryCapacity" to readBatteryCapacity(),
            "batteryCurrentNow" to readBatteryCurrentNow()
    )
    return result
  }

  private fun formatBatteryHealth(batteryHealth: Int): String {
    return when (batteryHealth) {
      BatteryManager.BATTERY_HEALTH_COLD -> "COLD"
      BatteryManager.BATTERY_HEALTH_GOOD -> "GOOD"
      BatteryManager.BATTERY_HEALTH_DEAD -> "DEAD"
      BatteryManager.BATTERY_HEALTH_OVERHEAT -> "OVERHEAT"
      BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "OVER VOLTAGE"
      BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "UNSPECIFIED FAILURE"
      BatteryManager.BATTERY_HEALTH_UNKNOWN -> "UNKNOWN HEALTH"
      else -> "UNKNOWN ($batteryHealth)"
    }
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // Must come first, because the lazy handlers read appContext when they are first passed to
    // setStreamHandler below.
    appContext = flutterPluginBinding.applicationContext
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "txm_battery_info/methods")
    channel.setMethodCallHandler(this)
    powerStateChannel = EventChannel(flutterPluginBinding.binaryMessenger, "txm_battery_info/power_state")
    powerStateChannel.setStreamHandler(powerStateHandler)
    batteryCapacityChannel = EventChannel(flutterPluginBinding.binaryMessenger, "txm_battery_info/battery_capacity")
    batteryCapacityChannel.setStreamHandler(batteryCapacityHandler)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
    powerStateChannel.setStreamHandler(null)
    batteryCapacityChannel.setStreamHandler(null)
    // A stream that Dart never listened to has no receiver, and unregistering that one throws.
    runCatching { powerStateHandler.onCancel(null) }
    runCatching { batteryCapacityHandler.onCancel(null) }
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      capacityMethod -> result.success(readBatteryCapacity())
      changeModelMethod -> result.success(readBatteryChangeModel())
      // Only this branch catches exceptions, replying with an error that carries the exception.
      fullInfoMethod -> {
        try {
          result.success(readFullBatteryInfo())
        } catch (e: Exception) {
          result.error("", "Error getting full battery info", e)
        }
      }
      currentNowMethod -> result.success(readBatteryCurrentNow())
      else -> result.notImplemented()
    }
  }
}
