// Stand-in for the Yandex MapKit SDK (navigation): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.navigation

import com.yandex.mapkit.geometry.Point

class RoutePosition(
    val point: Point,
    private val heading: Double? = null,
    private val distanceToFinish: Any? = null,
    private val timeToFinish: Any? = null
) {
    fun heading() = heading

    fun distanceToFinish() = distanceToFinish

    fun timeToFinish() = timeToFinish
}
