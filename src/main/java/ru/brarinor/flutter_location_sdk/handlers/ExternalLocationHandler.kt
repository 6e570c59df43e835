/*
 * Takes a location pushed from the Dart side, converts its map with the factory's location mapper,
 * forwards it to the external location provider and then acknowledges with a null success.
 */
package ru.brarinor.flutter_location_sdk.handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory

internal class ExternalLocationHandler(
    private val factory: LocationSdkPluginFactory
) : MethodHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return when (call.method) {
            "emitExternalLocation" -> {
                val context = call.arguments
                // A missing or non-map argument makes this cast throw before anything is sent.
                context as Map<String, Any?>
                val externalLocation = factory.pluginLocationMapper.parseExternalLocation(context)
                factory.externalLocationProvider.send(externalLocation)
                result.success(null)
                true
            }
            else -> {
                false
            }
        }
    }
}
