// Stand-in for the Yandex MapKit SDK (directions.driving): the driving router, a server-side
// service. It answers on the main thread with as many routes as asked (at least one), each
// straight along the requested points at 30 km/h with traffic and 40 km/h without, every segment
// free of jams; fewer than two points is an error.
package com.yandex.mapkit.directions.driving

import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.directions.RouteMath
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.navigation.JamType
import com.yandex.runtime.Error

enum class DrivingRouterType { ONLINE, OFFLINE, COMBINED }

class VehicleOptions

class DrivingOptions(
    val initialAzimuth: Double? = null,
    val routesCount: Int? = null,
    val avoidTolls: Boolean? = null,
    val avoidUnpaved: Boolean? = null,
    val avoidPoorConditions: Boolean? = null,
    val departureTime: Long? = null,
    val annotationLanguage: Any? = null,
    val routingMode: Any? = null,
    val avoidedZones: List<Any> = emptyList(),
)

class JamSegment(val jamType: JamType, val speed: Double)

class DrivingRouteMetadata(val weight: Weight)

class DrivingSession internal constructor() {
    @Volatile
    internal var cancelled = false

    fun cancel() {
        cancelled = true
    }

    interface DrivingRouteListener {
        fun onDrivingRoutes(routes: MutableList<DrivingRoute>)

        fun onDrivingRoutesError(error: Error)
    }
}

class DrivingRouter internal constructor(val type: DrivingRouterType) {
    fun requestRoutes(
        points: List<RequestPoint>,
        drivingOptions: DrivingOptions,
        vehicleOptions: VehicleOptions,
        listener: DrivingSession.DrivingRouteListener,
    ): DrivingSession {
        val session = DrivingSession()
        Handler(Looper.getMainLooper()).post {
            if (session.cancelled) return@post
            val line = points.map { it.point }
            if (line.size < 2) {
                listener.onDrivingRoutesError(object : Error {})
                return@post
            }
            val length = RouteMath.length(line)
            val routes = (1..maxOf(1, drivingOptions.routesCount ?: 1)).map { index ->
                DrivingRoute(
                    "route-$index",
                    Polyline(line),
                    DrivingRouteMetadata(Weight(
                        LocalizedValue(RouteMath.seconds(line, 40.0), "time"),
                        LocalizedValue(RouteMath.seconds(line, 30.0), "time with traffic"),
                        LocalizedValue(length, "distance"),
                    )),
                    line.zipWithNext().map { JamSegment(JamType.FREE, 40.0) },
                )
            }
            listener.onDrivingRoutes(routes.toMutableList())
        }
        return session
    }
}
