// Stand-in for the Yandex MapKit SDK (directions.driving): a plain data object with the fields the
// plugin's mappers read.
package com.yandex.mapkit.directions.driving

import com.yandex.mapkit.geometry.PolylinePosition

class DirectionSign(
    val position: PolylinePosition,
    val direction: Any? = null,
    val items: List<DirectionSignItem>
)
