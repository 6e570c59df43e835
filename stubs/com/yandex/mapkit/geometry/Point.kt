// Stand-in for the Yandex MapKit SDK (geometry): a geographic point.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double)
