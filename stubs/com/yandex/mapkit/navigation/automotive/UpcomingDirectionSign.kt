// Stand-in for the Yandex MapKit SDK (navigation.automotive): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.navigation.automotive

import com.yandex.mapkit.directions.driving.DirectionSign
import com.yandex.mapkit.navigation.RoutePosition

class UpcomingDirectionSign(
    val directionSign: DirectionSign,
    val position: RoutePosition
)
