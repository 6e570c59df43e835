/*
 * The location-SDK Flutter plugin: on attach it builds LocationSdkPluginFactory with the writer
 * and api channels, attaches the ten method handlers (they open their "<tag>/..." event channels)
 * and answers each call on "<tag>" with the first handler that takes it (notImplemented when none
 * does; a call whose arguments a handler can't read gets an error). While attached, realtime
 * locations are this SDK's unless a manual location is set; detaching stops the SDK's controller.
 * Each config that a set...Config call changes goes to the log writer (writeConfigUpdate). Channel
 * names are guesses from the package: "flutter_location_sdk", "flutter_location_sdk/writer",
 * "flutter_location_sdk/api".
 */
package ru.brarinor.flutter_location_sdk

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.flutter_location_sdk.handlers.AccumulatorHandler
import ru.brarinor.flutter_location_sdk.handlers.ConfigMethodHandler
import ru.brarinor.flutter_location_sdk.handlers.ExternalLocationHandler
import ru.brarinor.flutter_location_sdk.handlers.GnssStatusHandler
import ru.brarinor.flutter_location_sdk.handlers.GsmCellsHandler
import ru.brarinor.flutter_location_sdk.handlers.LocationHandler
import ru.brarinor.flutter_location_sdk.handlers.LocationLoggerHandler
import ru.brarinor.flutter_location_sdk.handlers.ManualLocationHandler
import ru.brarinor.flutter_location_sdk.handlers.MethodHandler
import ru.brarinor.flutter_location_sdk.handlers.WifiNetworksHandler
import ru.brarinor.flutter_location_sdk.handlers.WifiThrottleHandler

class FlutterLocationSdkPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null
    private var handlers: List<MethodHandler> = emptyList()
    private var configUpdates: io.reactivex.disposables.Disposable? = null
    private var controller: unnamed.LocationSdkController? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = binding.binaryMessenger
        val factory = LocationSdkPluginFactory(
            binding.applicationContext,
            MethodChannel(messenger, "$TAG/writer"),
            MethodChannel(messenger, "$TAG/api"),
        )
        handlers = listOf(
            ConfigMethodHandler(factory),
            LocationHandler(factory),
            AccumulatorHandler(factory),
            LocationLoggerHandler(factory),
            ExternalLocationHandler(factory),
            ManualLocationHandler(factory.locationSdkController, factory),
            GnssStatusHandler(factory),
            GsmCellsHandler(factory),
            WifiNetworksHandler(factory),
            WifiThrottleHandler(binding.applicationContext),
        )
        handlers.forEach { it.attach(TAG, binding) }
        controller = factory.locationSdkController
        configUpdates = io.reactivex.Observable.merge(listOf(factory.sdkConfigProvider.observe(), factory.inputConfigProvider.observe(),
            factory.yandexLbsConfigProvider.observe(), factory.accumulatorConfigProvider.observe(), factory.ringBufferConfigProvider.observe(),
            factory.throttlerConfigProvider.observe(), factory.pluginLogWriterConfigProvider.observe(), factory.speedTrackingConfigProvider.observe(),
            factory.spoofingConfigHolder.observeConfig()).map { it.distinctUntilChanged().skip(1) })
            .subscribe { factory.logger.configUpdate(it.orNull().toString()) }
        LocationSdkExternalApi.setLocationProvider(null)
        channel = MethodChannel(messenger, TAG).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        handlers.forEach { it.detach() }
        configUpdates?.dispose()
        controller?.dispose()
        handlers = emptyList()
        LocationSdkExternalApi.setLocationProvider(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            if (handlers.none { it.onMethodCall(call, result) }) result.notImplemented()
        } catch (e: Exception) {
            result.error(call.method, e.toString(), null)
        }
    }

    private companion object {
        const val TAG = "flutter_location_sdk"
    }
}
