/*
 * Implements RouteProvider on top of MapKit routers. Driving requests pass an azimuth and a route
 * count, and walking requests pass two points. Each call suspends until the router's listener
 * answers, and a nested callback class turns MapKit routes into RouteResult values holding
 * geometry, a whole-number time and jam types. Both routers are created on first use and then
 * reused. Cancelling the coroutine cancels the MapKit session. Errors never throw: driving returns
 * an empty list and walking returns null.
 */
package com.yandex.mobile.drive.sdk.map

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.DirectionsFactory
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.DrivingRouterType
import com.yandex.mapkit.directions.driving.DrivingSession
import com.yandex.mapkit.directions.driving.VehicleOptions
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.transport.TransportFactory
import com.yandex.mapkit.transport.masstransit.FitnessOptions
import com.yandex.mapkit.transport.masstransit.PedestrianRouter
import com.yandex.mapkit.transport.masstransit.Route
import com.yandex.mapkit.transport.masstransit.RouteOptions
import com.yandex.mapkit.transport.masstransit.Session
import com.yandex.mapkit.transport.masstransit.TimeOptions
import com.yandex.runtime.Error
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.RouteProvider
import unnamed.RouteResult

class ProRouteProvider : RouteProvider {

    /**
     * Lazy creation means the factories are only touched on the first request, not when the
     * provider is constructed at plugin creation.
     */
    private val drivingRouterLazy = lazy {
        DirectionsFactory.getInstance().createDrivingRouter(DrivingRouterType.COMBINED)
    }

    private val walkingRouterLazy = lazy {
        TransportFactory.getInstance().createPedestrianRouter()
    }

    /**
     * These properties delegate to the lazy holders, so every request after the first reuses the
     * same router.
     */
    private val drivingRouter: DrivingRouter by drivingRouterLazy
    private val pedestrianRouter: PedestrianRouter by walkingRouterLazy

    override suspend fun getDrivingRoutes(
        points: List<Point>,
        initialAzimuth: Double?,
        count: Int,
    ): List<RouteResult> = suspendCancellableCoroutine { cont ->
        val drivingOptions = DrivingOptions(
            initialAzimuth,
            count,
            null,
            null,
            null,
            null,
            null,
            null,
            emptyList()
        )

        // Every point, start and end included, is sent as a WAYPOINT, in input order.
        val requestPoints = points.map {
            RequestPoint(it, RequestPointType.WAYPOINT, null, null, null)
        }
        val session = drivingRouter.requestRoutes(
            requestPoints,
            drivingOptions,
            VehicleOptions(),
            DrivingRouteCallback(cont::resume)
        )
        // Cancelling the session when the coroutine is cancelled stops the router's work for a
        // caller that is no longer waiting.
        cont.invokeOnCancellation { session.cancel() }
    }

    override suspend fun getWalkingRoute(from: Point, to: Point): RouteResult? {
        return suspendCancellableCoroutine { cont ->
            val routeListener = WalkingRouteCallback(cont::resume)

            // The points go in the order from, then to.
            val participantsPoints = listOf(from, to).map {
                RequestPoint(it, RequestPointType.WAYPOINT, null, null, null)
            }

            val session = pedestrianRouter.requestRoutes(
                participantsPoints,
                TimeOptions(),
                RouteOptions(FitnessOptions(), false),
                routeListener
            )

            cont.invokeOnCancellation {
                session.cancel()
            }
        }
    }

    private class WalkingRouteCallback(private val callback: (RouteResult?) -> Unit) :
        Session.RouteListener {

        override fun onMasstransitRoutes(routes: MutableList<Route>) {
            // An empty result gives null, the same as an error, so callers cannot tell the two
            // apart.
            if (routes.isEmpty()) {
                callback(null)
            } else {
                // Only the first route is kept, and any alternatives are dropped.
                val route = routes.first()
                val routeResult = RouteResult(
                    route.geometry,
                    route.metadata.weight.time.value.toLong(),
                    jams = emptyList()
                )
                callback(routeResult)
            }

        }

        override fun onMasstransitRoutesError(error: Error) {
            callback(null)
        }
    }

    private class DrivingRouteCallback(private val callback: (List<RouteResult>) -> Unit) :
        DrivingSession.DrivingRouteListener {

        override fun onDrivingRoutes(routes: MutableList<DrivingRoute>) {
            callback(
                routes.map {
                    RouteResult(
                        it.geometry,
                        it.metadata.weight.timeWithTraffic.value.toLong(),
                        it.jamSegments.map { jsg -> jsg.jamType }
                    )
                }
            )
        }

        override fun onDrivingRoutesError(error: Error) {
            // An error returns an empty list, which looks the same as a request that found no
            // routes.
            callback(emptyList())
        }
    }
}
