// Stand-in for the Yandex MapKit SDK (location): one location fix (accuracies in m, timestamps in
// ms: absolute wall time and relative elapsed-realtime time).
package com.yandex.mapkit.location

import com.yandex.mapkit.geometry.Point

class Location(
    val position: Point,
    val heading: Double?,
    val speed: Double?,
    val accuracy: Double? = null,
    val altitude: Double? = null,
    val altitudeAccuracy: Double? = null,
    val absoluteTimestamp: Long = 0L,
    val relativeTimestamp: Long = 0L,
)
