// Stand-in for the Yandex MapKit SDK (location): one location fix.
package com.yandex.mapkit.location

import com.yandex.mapkit.geometry.Point

class Location(val position: Point, val heading: Double?, val speed: Double?)
