// Stand-in for the Yandex MapKit SDK (directions.driving): a driving route with its line, its
// weight and its jams per segment; routePosition, where the driver is on it, is the navigation
// engine's to set (null until then).
package com.yandex.mapkit.directions.driving

import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.navigation.RoutePosition

class DrivingRoute(
    val routeId: String,
    val geometry: Polyline = Polyline(emptyList()),
    val metadata: DrivingRouteMetadata = DrivingRouteMetadata(
        Weight(LocalizedValue(0.0, ""), LocalizedValue(0.0, ""), LocalizedValue(0.0, ""))
    ),
    val jamSegments: List<JamSegment> = emptyList(),
) {
    var routePosition: RoutePosition? = null
}
