// Stand-in for the Yandex MapKit SDK (directions.driving): a plain data object with the fields the
// plugin's mappers read.
package com.yandex.mapkit.directions.driving

class DirectionSignIcon(
    val image: Any? = null,
    val style: DirectionSignStyle
)
