/*
 * Switches the SDK's global location provider between the real provider and a manual one. The
 * manual provider is built from the call's config, the factory's time provider and its computation
 * scheduler, with the real provider as its delegate.
 */
package ru.brarinor.flutter_location_sdk.handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import unnamed.LocationProvider

internal class ManualLocationHandler(
    private val realProvider: LocationProvider,
    private val factory: LocationSdkPluginFactory
) : MethodHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        // Each setManualLocation builds a fresh provider from the current arguments and installs
        // it, replacing whatever was set before. clearManualLocation reinstalls the real provider.
        when (call.method) {
            "setManualLocation" ->
                ManualLocationProvider(
                    provider = realProvider,
                    manualLocation = ManualLocationConfig.fromCall(call),
                    timeProvider = factory.timeProvider,
                    computationScheduler = factory.computationScheduler,
                ).also {
                    LocationSdkExternalApi.setLocationProvider(it)
                }
            "clearManualLocation" -> {
                LocationSdkExternalApi.setLocationProvider(realProvider)
            }
            else -> return false
        }
        result.success(null)
        return true
    }
}
