// Stand-in for the Yandex MapKit SDK (transport): hands out the pedestrian router.
package com.yandex.mapkit.transport

import com.yandex.mapkit.transport.masstransit.PedestrianRouter

class Transport internal constructor() {
    fun createPedestrianRouter() = PedestrianRouter()
}

object TransportFactory {
    private val instance = Transport()

    @JvmStatic
    fun getInstance() = instance
}
