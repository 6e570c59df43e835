// Stand-in for the Yandex MapKit SDK (navigation): a point that lies on one or more routes.
package com.yandex.mapkit.navigation

import com.yandex.mapkit.geometry.PolylinePosition

class RoutePoint(private val positions: Map<String, PolylinePosition>) {
    fun positionOnRoute(routeId: String): PolylinePosition? = positions[routeId]
}
