// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point

class DrivingArrivalPoint(
    val id: Any? = null,
    val anchor: Point,
    val geometry: Geometry? = null,
    val walkingTime: LocalizedValue? = null,
    val description: Any? = null,
    val tags: Any? = null,
    val parkingAttributes: ParkingAttributes? = null
)
