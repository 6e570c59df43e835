// Stand-in for the Yandex MapKit SDK (directions.driving): one driving route.
package com.yandex.mapkit.directions.driving

class DrivingRoute(val routeId: String)
