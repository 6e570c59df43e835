// Stand-in for the Yandex MapKit SDK (directions.driving): a plain data object with the fields the
// plugin's mappers read.
package com.yandex.mapkit.directions.driving

class DirectionSignItem(
    val toponym: DirectionSignToponym? = null,
    val road: DirectionSignRoad? = null,
    val exit: DirectionSignExit? = null,
    val icon: DirectionSignIcon? = null
)
