/*
 * Answers the "route/duration" channel call by asking the shared routing service for a walking or
 * driving route between two points, then replies with that route's duration. onMethodCall checks
 * the arguments at once and replies with an error if one is missing. Otherwise getRouteDuration
 * runs in a coroutine on the given scope, and the reply is sent from there when the search
 * finishes.
 */
package com.yandex.mobile.drive.map.routes

import com.yandex.mapkit.geometry.Point
import unnamed.CoroutineScope
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.RouteServiceHolder
import unnamed.getPoint
import unnamed.launch
import unnamed.optArgument

internal class MapRoutingCallHandler(private val scope: CoroutineScope) : MethodChannel.MethodCallHandler {
    private suspend fun getRouteDuration(
        method: String,
        from: Point,
        to: Point,
        azimuth: Double?
    ): Long? {
        // When no service is available, the duration is null, and it is still sent as a success
        // rather than an error.
        val routingService = RouteServiceHolder.instance()
            ?: return null

        // Any method other than "walk" or "car" also produces a null duration.
        return when (method) {
            "walk" -> {
                val walkingRoute = routingService.getWalkingRoute(from, to)
                walkingRoute?.duration()
            }
            "car" -> {
                // Only one driving route is requested. The azimuth, which may be null, is used
                // only for driving.
                val drivingRoutes = routingService.getDrivingRoutes(listOf(from, to), azimuth, 1)
                val drivingRoute = drivingRoutes.firstOrNull()
                drivingRoute?.duration()
            }
            else -> null
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "route/duration" -> {
                val from = call.getPoint("from")
                val to = call.getPoint("to")
                val method = call.optArgument<String>("method")
                // Any numeric argument is accepted and converted to Double; a missing azimuth
                // stays null.
                val azimuth = call.optArgument<Number>("azimuth")?.toDouble()
                if (from != null && to != null && method != null) {
                    scope.launch {
                        val duration = getRouteDuration(method, from, to, azimuth)
                        result.success(duration)
                    }
                } else {
                    result.error("invalid_message", null, null)
                }
            }
            else -> result.notImplemented()
        }
    }
}
