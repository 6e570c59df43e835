/*
 * Answers isWifiScanThrottleEnabled with a Boolean from WifiUtils, using the Wi-Fi service of the
 * application context.
 */
package ru.brarinor.flutter_location_sdk.handlers

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.yandex.taxi.locationsdk.support.yandexlbs.wifi.WifiUtils

internal class WifiThrottleHandler(
    private val appContext: Context
) : MethodHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return when (call.method) {
            "isWifiScanThrottleEnabled" -> {
                result.success(isWifiThrottleEnabled())
                true
            }
            else -> {
                false
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun isWifiThrottleEnabled(): Boolean {
        // Falls back to "throttled" when the check fails
        return try {
            // The WifiManager is taken from applicationContext. If the service is null or not a
            // WifiManager, the cast throws and the exception is caught below.
            WifiUtils.isScanThrottleEnabled(
                context = appContext,
                wifiManager = appContext.applicationContext.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager
            )
        } catch (e: Exception) {
            // Every Exception type is caught here, so the channel always receives a Boolean.
            true
        }
    }
}
