// Stand-in for the Yandex MapKit SDK (search): the advert layer of one map window; map drawing is
// not rebuilt.
package com.yandex.mapkit.search

import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylinePosition

class AdvertLayer(val id: String) {
    var route: Polyline? = null
        private set
    var routePosition: PolylinePosition? = null
        private set

    fun clearSelection() {}

    fun resetRoute() {
        route = null
        routePosition = null
    }

    fun setRoute(polyline: Polyline) {
        route = polyline
    }

    fun setRoutePosition(position: PolylinePosition) {
        routePosition = position
    }
}
