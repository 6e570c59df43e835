// Stand-in for the Yandex MapKit SDK (directions.driving): a plain data object with the fields the
// plugin's mappers read.
package com.yandex.mapkit.directions.driving

class DirectionSignExit(
    val name: Any? = null,
    val style: DirectionSignStyle
)
