// Stand-in for the Yandex MapKit SDK (geometry): a line through points.
package com.yandex.mapkit.geometry

class Polyline(val points: List<Point>)
