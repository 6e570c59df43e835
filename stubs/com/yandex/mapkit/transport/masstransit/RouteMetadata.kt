// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

class RouteMetadata(
    val weight: Weight,
    val settings: RouteSettings? = null,
    val estimation: TravelEstimation? = null,
    val wayPoints: List<WayPoint>,
    val routeId: Any? = null,
    val flags: Flags? = null
)
