// Stand-in for the Yandex MapKit SDK (directions): hands out routers.
package com.yandex.mapkit.directions

import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.DrivingRouterType

class Directions internal constructor() {
    fun createDrivingRouter(type: DrivingRouterType) = DrivingRouter(type)
}

object DirectionsFactory {
    private val instance = Directions()

    @JvmStatic
    fun getInstance() = instance
}
