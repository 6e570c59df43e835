/*
 * Exposes location accumulators to Dart by id. Accumulators from the logger stream are recorded in
 * a map, and only their ids go out on the accumulator event channel. Dart then passes an id back
 * in accumulator.* method calls to act on that instance.
 */
package ru.brarinor.flutter_location_sdk.handlers

import ru.yandex.taxi.locationsdk.core.api.LocationAccumulator
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import ru.brarinor.flutter_location_sdk.utils.StreamHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.flutter.plugin.common.EventChannel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.id

internal class AccumulatorHandler(
    private val factory: LocationSdkPluginFactory
) : MethodHandler {
    /**
     * Filled only by the doOnNext below and emptied only by dispose; an accumulator whose id is
     * already present replaces the earlier entry.
     */
    private val accumulators = mutableMapOf<Int, LocationAccumulator>()
    // Every emitted accumulator is registered by id so that method calls can find it
    private val accumulatorObservable = factory
        .locationLoggerProvider.loggers()
        .doOnNext { option ->
            if (option.isDefined) {
                val instance = option.get()
                accumulators[instance.id] = instance
            }
        }
    private var channel: EventChannel? = null

    override fun attach(pluginTag: String, flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // doOnNext runs per subscription, so ids reach the map only through the subscription that
        // this channel's stream handler makes.
        channel = EventChannel(flutterPluginBinding.binaryMessenger, "$pluginTag/accumulator").apply {
            setStreamHandler(
                StreamHandler(accumulatorObservable) { instance ->
                    if (instance.isDefined) {
                        val accumulator = instance.get()
                        return@StreamHandler accumulator.id
                    } else {
                        // An empty option still produces an event, with a null payload, instead of
                        // being skipped.
                        return@StreamHandler null
                    }
                }
            )
        }
    }

    override fun detach() {
        channel?.setStreamHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        if (!call.method.startsWith("accumulator")) {
            return false
        }

        // The argument must be the Int id; any other type makes this cast throw.
        val id = call.arguments as Int

        val accumulator = accumulators[id]
        // This check comes before the method name is matched, so even an unrecognized
        // accumulator.* method with an unknown id gets this error reply and returns true.
        if (accumulator == null) {
            result.error("Accumulator not exist", null, null)
            return true
        }

        when (call.method) {
            "accumulator.dispose" -> {
                // This only forgets the instance here; nothing is called on the accumulator
                // itself.
                accumulators.remove(id)
                result.success(null)
            }
            "accumulator.waitForDataAvailable" -> {
                // The reply waits until awaitForData emits and is delivered on the main thread,
                // where Flutter expects Result calls to be made.
                accumulator.awaitForData().observeOn(AndroidSchedulers.mainThread()).subscribe({
                    result.success(null)
                }, { error ->
                    result.error("Accumulator wait failed", error.message, null)
                })
            }
            "accumulator.clearLastBatch" -> {
                accumulator.clearLastBatch()
                result.success(null)
            }
            "accumulator.getBatch" -> {
                val locations = accumulator.lastBatch.map { factory.pluginLocationMapper.toDataMap(it) }
                result.success(locations)
            }
            else -> return false
        }

        return true
    }
}
