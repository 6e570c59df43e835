/*
 * Turns a registered driving route, found by its routeId, into a DrivingPosition built from its
 * current route position's point and heading.
 */
package ru.brarinor.flutter_yandex_mapkit.location

import ru.brarinor.flutter_yandex_mapkit.ReferenceType

import unnamed.DrivingPosition
import unnamed.MapObjectRegistry

class DrivingRoutePositionProvider(private val referencesCache: MapObjectRegistry) {
    fun getRoutePosition(routeId: String): DrivingPosition? {
        // Returns null when no registered route matches the id, or when the matched route has no
        // position yet.
        val drivingRoute = referencesCache.find(ReferenceType.DRIVING_ROUTE) {
            it.routeId == routeId
        } ?: return null
        val routePosition = drivingRoute.routePosition ?: return null
        return DrivingPosition(
            latitude = routePosition.point.latitude,
            longitude = routePosition.point.longitude,
            heading = routePosition.heading()
        )
    }
}
