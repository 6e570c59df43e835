// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class RoutePointMetadata(
    val routePointContext: Any? = null,
    val entrances: List<Entrance>,
    val drivingArrivalPoints: List<DrivingArrivalPoint>
)
