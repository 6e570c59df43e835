// Stand-in for the Yandex MapKit SDK (geometry): a position on a polyline: segment index and
// fraction within it.
package com.yandex.mapkit.geometry

class PolylinePosition(val segmentIndex: Int, val segmentPosition: Double)
