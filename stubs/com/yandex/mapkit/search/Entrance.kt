// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

import com.yandex.mapkit.geometry.Direction
import com.yandex.mapkit.geometry.Point

class Entrance(
    val name: Any? = null,
    val point: Point,
    val direction: Direction? = null
)
