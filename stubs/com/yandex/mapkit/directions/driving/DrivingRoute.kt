// Stand-in for the Yandex MapKit SDK (directions.driving): a driving route with its line, its
// weight and its jams per segment.
package com.yandex.mapkit.directions.driving

import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.geometry.Polyline

class DrivingRoute(
    val routeId: String,
    val geometry: Polyline = Polyline(emptyList()),
    val metadata: DrivingRouteMetadata = DrivingRouteMetadata(
        Weight(LocalizedValue(0.0, ""), LocalizedValue(0.0, ""), LocalizedValue(0.0, ""))
    ),
    val jamSegments: List<JamSegment> = emptyList(),
)
