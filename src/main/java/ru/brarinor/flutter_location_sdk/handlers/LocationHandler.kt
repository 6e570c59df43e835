/*
 * Provides streams and snapshots of locations from the factory's location controller, converted to
 * maps by the plugin mapper. attach opens three event channels (realtime, verified and all
 * locations), each bound to a controller stream, and detach clears their handlers. Method calls
 * return the last known values synchronously.
 */
package ru.brarinor.flutter_location_sdk.handlers

import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import ru.brarinor.flutter_location_sdk.utils.StreamHandler
import io.flutter.plugin.common.EventChannel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.unwrap

internal class LocationHandler(
    factory: LocationSdkPluginFactory
) : MethodHandler {
    private val locationRepository = factory.locationSdkController
    private val mapper = factory.pluginLocationMapper
    /**
     * Kept so that detach can remove each channel's stream handler.
     */
    private var realtimeChannel: EventChannel? = null
    private var verifiedChannel: EventChannel? = null
    private var allLocationsChannel: EventChannel? = null

    override fun attach(pluginTag: String, flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        realtimeChannel = EventChannel(flutterPluginBinding.binaryMessenger, "$pluginTag/realtime_locations").apply {
            // Every event is unwrapped and mapped, whether empty or not; nothing is filtered out
            // here.
            setStreamHandler(StreamHandler(locationRepository.realtimeLocations()) { optionalLocation ->
                mapper.toDataMap(optionalLocation.unwrap())
            })
        }

        verifiedChannel = EventChannel(flutterPluginBinding.binaryMessenger, "$pluginTag/verified_locations").apply {
            setStreamHandler(StreamHandler(locationRepository.verifiedLocations()) { optionalLocation ->
                mapper.toDataMap(optionalLocation.unwrap())
            })
        }

        allLocationsChannel = EventChannel(flutterPluginBinding.binaryMessenger, "$pluginTag/all_locations").apply {
            // The first emission of allLocations is skipped, so Dart receives only the lists that
            // follow it; each list is mapped element by element.
            setStreamHandler(StreamHandler(locationRepository.allLocations().skip(1)) { locations ->
                locations.map { mapper.toDataMap(it) }
            })
        }
    }

    override fun detach() {
        realtimeChannel?.setStreamHandler(null)
        realtimeChannel = null
        verifiedChannel?.setStreamHandler(null)
        verifiedChannel = null
        allLocationsChannel?.setStreamHandler(null)
        allLocationsChannel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "getLastRealtimeLocation" -> {
                // Reads the controller's cached value at call time instead of waiting on a stream.
                result.success(mapper.toDataMap(locationRepository.lastRealtimeLocation))
            }
            "getLastVerifiedLocation" -> {
                result.success(mapper.toDataMap(locationRepository.lastVerifiedLocation))
            }
            "getAllLastLocations" -> {
                // Unlike the two calls above, this one goes through toLocationsMap on the realtime
                // collection.
                result.success(mapper.toLocationsMap(locationRepository.lastRealtimeLocations))
            }
            else -> return false
        }
        return true
    }
}
