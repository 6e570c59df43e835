// Stand-in for the Yandex MapKit SDK (transport.masstransit): the pedestrian router, a
// server-side service. It answers on the main thread with one route straight along the
// requested points at 5 km/h; fewer than two points is an error.
package com.yandex.mapkit.transport.masstransit

import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.directions.RouteMath
import com.yandex.mapkit.geometry.Polyline
import com.yandex.runtime.Error

class TimeOptions

class FitnessOptions

class RouteOptions(val fitnessOptions: FitnessOptions, val avoidSteep: Boolean)

class Route(val geometry: Polyline, val metadata: RouteMetadata)

class Session internal constructor() {
    @Volatile
    internal var cancelled = false

    fun cancel() {
        cancelled = true
    }

    interface RouteListener {
        fun onMasstransitRoutes(routes: MutableList<Route>)

        fun onMasstransitRoutesError(error: Error)
    }
}

class PedestrianRouter internal constructor() {
    fun requestRoutes(
        points: List<RequestPoint>,
        timeOptions: TimeOptions,
        routeOptions: RouteOptions,
        listener: Session.RouteListener,
    ): Session {
        val session = Session()
        Handler(Looper.getMainLooper()).post {
            if (session.cancelled) return@post
            val line = points.map { it.point }
            if (line.size < 2) {
                listener.onMasstransitRoutesError(object : Error {})
                return@post
            }
            val weight = Weight(
                LocalizedValue(RouteMath.seconds(line, 5.0), "time"),
                LocalizedValue(RouteMath.length(line), "walking distance"),
            )
            listener.onMasstransitRoutes(mutableListOf(Route(Polyline(line), RouteMetadata(weight, wayPoints = emptyList()))))
        }
        return session
    }
}
