/*
 * Answers method-channel calls about Bluetooth by method name, replying once per call through
 * result. Unknown names get notImplemented. A null adapter makes the state and toggle calls reply
 * false instead of failing.
 */
package ru.yandex.yx_beacon

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.content.ContextCompat
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall

class BluetoothMethodHandler(
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter?
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "isSupported" -> result.success(BluetoothSupport.isSupported(context))
            "isBluetoothEnabled" -> result.success(
                bluetoothAdapter?.isEnabled ?: false
            )
            "enableBluetooth" -> {
                // The reply is false both when the adapter is null and when enable() returns
                // false.
                val success = bluetoothAdapter?.enable() ?: false
                result.success(success)
            }
            "disableBluetooth" -> {
                val success = bluetoothAdapter?.disable() ?: false
                result.success(success)
            }
            "openBluetoothSettings" -> {
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context that is not
                // an Activity.
                Intent().apply {
                    action = Settings.ACTION_BLUETOOTH_SETTINGS
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also { setting ->
                    ContextCompat.startActivity(context, setting, null)
                    // The reply is null once the start request has been made.
                    result.success(null)
                }
            }
            else -> result.notImplemented()
        }
    }

}
