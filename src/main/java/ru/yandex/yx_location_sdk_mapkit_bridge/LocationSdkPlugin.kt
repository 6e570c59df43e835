/*
 * Flutter plugin that exposes location and speed controls over a method channel and reports
 * invalid locations over an event channel. Calls are dispatched by name either to a
 * DummyLocationManager, which feeds MapKit's dummy provider, or to a
 * MapkitExternalLocationManager. Parse failures go back to Flutter as errors whose code is the
 * method name. As a SpeedListener, the plugin relays speeds from SpeedSources into the dummy
 * manager while OBD speed forwarding is on. Attaching sets up the channels and registers the
 * MapKit manager; detaching undoes all of it and also removes the dummy provider.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitExternalLocationManager
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import ru.brarinor.flutter_location_sdk.utils.toStreamHandler
import unnamed.ErrorDetails
import unnamed.LocationCallParser
import unnamed.MapkitCallParser
import unnamed.SpeedListener
import unnamed.SpeedSources

class LocationSdkPlugin : FlutterPlugin, SpeedListener {

    /**
     * Holds the method channel so detaching can clear its handler.
     */
    private var eventChannel: MethodChannel? = null
    private var invalidLocationsChannel: EventChannel? = null

    /**
     * Lives as long as the plugin instance, so its enabled flag, mode and last speed carry over
     * across detach and attach.
     */
    private val dummyLocationManager = DummyLocationManager()
    private val mapkitLocationManager = MapkitExternalLocationManager()

    /**
     * Invoked by SpeedSources only between startForwardingObdSpeed and stopForwardingObdSpeed.
     */
    override fun onSpeed(speedMS: Double?) {
        dummyLocationManager.emitSpeed(speedMS)
    }

    override fun onAttachedToEngine(
        binding: FlutterPlugin.FlutterPluginBinding
    ) {
        MethodChannel(binding.binaryMessenger, "yx_location_sdk_mapkit_bridge").apply {
            setMethodCallHandler(::onMethodCall)
            eventChannel = this
        }

        // Each Flutter listener subscribes to invalidLocations and receives only descriptions
        // published after it starts listening.
        EventChannel(
            binding.binaryMessenger,
            "yx_location_sdk_mapkit_bridge/invalid_locations"
        )
            .apply { setStreamHandler(dummyLocationManager.invalidLocations.toStreamHandler()) }
            .also { invalidLocationsChannel = it }

        mapkitLocationManager.register()
    }

    override fun onDetachedFromEngine(
        binding: FlutterPlugin.FlutterPluginBinding
    ) {
        // Besides unregistering, all types are cleared and the dummy provider removed, so MapKit
        // stops getting locations from this plugin.
        mapkitLocationManager.unregister()
        mapkitLocationManager.clearAllTypes()
        dummyLocationManager.setUseDummyProvider(false)
        // Only the engine whose plugin started OBD speed forwarding takes the SDK's provider away.
        if (SpeedSources.unregister(this)) LocationSdkExternalApi.setHardwareSpeedProvider(null)

        eventChannel?.setMethodCallHandler(null)
        eventChannel = null

        invalidLocationsChannel?.setStreamHandler(null)
        invalidLocationsChannel = null
    }

    private fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        when (call.method) {
            "useDummyLocationManager" -> {
                // Installs the dummy provider without touching the enabled flag, so only
                // setLocation pushes reach MapKit until forwarding starts.
                dummyLocationManager.setUseDummyProvider(true)
                result.success(null)
            }

            "useMapkitLocationManager" -> {
                dummyLocationManager.setUseDummyProvider(false)
                result.success(null)
            }

            "startForwardingRealtimeLocations" -> {
                // Both steps are needed: the provider must be installed and SDK output switched
                // on.
                dummyLocationManager.setUseDummyProvider(true)
                dummyLocationManager.setEnabled(true)
                result.success(null)
            }

            "stopForwardingRealtimeLocations" -> {
                // Leaves the dummy provider installed, so locations pushed by setLocation still
                // reach MapKit.
                dummyLocationManager.setEnabled(false)
                result.success(null)
            }

            "startForwardingObdSpeed" -> {
                // The name must match a constant exactly, such as "nullsAndZeroes". A missing or
                // null argument falls back to defaultMode.
                val mode = call.argument<String?>("speed_forwarding_mode")
                    ?.let { SpeedForwardingMode.valueOf(it) }
                    ?: SpeedForwardingMode.defaultMode
                startForwardingObdSpeed(mode)
                result.success(null)
            }

            "stopForwardingObdSpeed" -> {
                stopForwardingObdSpeed()
                result.success(null)
            }

            "enableMapkitLocationsWithForwarding" -> {
                enableMapkit(call, result)
            }

            "disableMapkitLocationsWithForwarding" -> {
                disableMapkit(call, result)
            }

            "setLocation" -> {
                // Goes through the dummy manager, so it reaches MapKit only while the dummy
                // provider is set.
                setLocation(call, result)
            }

            "setCursorLocationFromFFI" -> {
                // Unlike setLocation, this goes to MapkitExternalLocationManager.
                setCursorLocation(call, result)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Exactly one of success or error is sent for each call, depending on the parse result.
     */
    private fun setLocation(call: MethodCall, result: MethodChannel.Result) =
        LocationCallParser.parseLocation(call)
            .onSuccess { location ->
                dummyLocationManager.pushLocation(location)
                result.success(null)
            }
            .onFailure { error ->
                result.error("setLocation", error.message, ErrorDetails.describe(error))
            }

    private fun setCursorLocation(call: MethodCall, result: MethodChannel.Result) =
        LocationCallParser.parseLocation(call)
            .onSuccess { location ->
                mapkitLocationManager.pushLocation(location)
                result.success(null)
            }
            .onFailure { error ->
                result.error("setCursorLocation", error.message, ErrorDetails.describe(error))
            }

    private fun enableMapkit(call: MethodCall, result: MethodChannel.Result) =
        MapkitCallParser.parseParams(call)
            .onSuccess { params ->
                mapkitLocationManager.emitParams(params)
                result.success(null)
            }
            .onFailure { error ->
                result.error(
                    "enableMapkitLocationsWithForwarding",
                    error.message,
                    ErrorDetails.describe(error)
                )
            }

    /**
     * Clears only the parsed type; detaching clears all types.
     */
    private fun disableMapkit(call: MethodCall, result: MethodChannel.Result) =
        MapkitCallParser.parseType(call)
            .onSuccess { type ->
                mapkitLocationManager.clearType(type)
                result.success(null)
            }
            .onFailure { error ->
                result.error(
                    "disableMapkitLocationsWithForwarding",
                    error.message,
                    ErrorDetails.describe(error)
                )
            }

    /**
     * The mode is set before speeds start arriving. The SDK then gets a provider that emits only
     * present samples.
     */
    private fun startForwardingObdSpeed(mode: SpeedForwardingMode) {
        dummyLocationManager.setSpeedForwardingMode(mode)
        SpeedSources.register(this)
        LocationSdkExternalApi.setHardwareSpeedProvider(dummyLocationManager.hardwareSpeedProvider)
    }

    /**
     * Restores the default mode and stops speed delivery, and the SDK loses its hardware speed
     * provider.
     */
    private fun stopForwardingObdSpeed() {
        dummyLocationManager.setSpeedForwardingMode(SpeedForwardingMode.defaultMode)
        SpeedSources.unregister(this)
        LocationSdkExternalApi.setHardwareSpeedProvider(null)
    }
}
