/*
 * Answers getWifiNetworks with the factory provider's current networks, each converted to a map
 * with toWifiMap.
 */
package ru.brarinor.flutter_location_sdk.handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import unnamed.toWifiMap

internal class WifiNetworksHandler(
    private val factory: LocationSdkPluginFactory
) : MethodHandler {


    private fun sendWifiNetworks(result: MethodChannel.Result) {
        // The whole list is mapped before success is called; an empty network list is answered
        // with an empty list.
        val cells = factory.wifiNetworksProvider.getNetworks()
        result.success(cells.map { it.toWifiMap() })
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return when (call.method) {
            "getWifiNetworks" -> {
                sendWifiNetworks(result)
                true
            }
            else -> {
                false
            }
        }
    }
}
