/*
 * Answers GNSS method calls from the factory's satellite status source. It can do a one-off read
 * of the current state as a list of satellite maps, or start and stop a held subscription to its
 * state stream.
 */
package ru.brarinor.flutter_location_sdk.handlers

import io.reactivex.rxkotlin.subscribeBy
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.StateSource
import unnamed.Subscriptions
import unnamed.toSatelliteMap

internal class GnssStatusHandler(
    private val factory: LocationSdkPluginFactory
) : MethodHandler {
    private val subscriptions = Subscriptions()

    private fun replyGnssSatellites(result: MethodChannel.Result) {
        // Any null along the chain, whether there is no current state or no value inside it, falls
        // through to an empty list, so Dart always gets a list.
        gnssStatusSource.currentState
            ?.getOrNull()
            ?.map { it.toSatelliteMap() }
            ?.let(result::success)
            ?: result.success(emptyList<Map<String, Any?>>())
    }

    private fun subscribeGnssStatusUpdates(result: MethodChannel.Result) {
        // Only errors are handled here; emitted states are not forwarded by this handler.
        subscriptions.set(
            gnssStatusSource.observeStatus().subscribeBy(
                onError = {
                    factory.logger.e("GnssStatus", it)
                }
            )
        )
        result.success(null)
    }

    private fun unsubscribeGnssStatusUpdates(result: MethodChannel.Result) {
        subscriptions.set(null)
        result.success(null)
    }

    override fun detach() {
        subscriptions.set(null)
    }

    /**
     * Each let { true } discards the Unit from the reply and reports the call as handled.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) = when (call.method) {
        "getGnssSatellites" -> replyGnssSatellites(result).let { true }
        "subscribeGnssStatusUpdates" -> subscribeGnssStatusUpdates(result).let { true }
        "unsubscribeGnssStatusUpdates" -> unsubscribeGnssStatusUpdates(result).let { true }

        else -> false
    }

    private val gnssStatusSource: StateSource
        get() = factory.satelliteStatusProvider
}
