// Stand-in for the Yandex MapKit SDK (navigation.transport.layer): the layer that draws transport
// navigation; map drawing is not rebuilt.
package com.yandex.mapkit.navigation.transport.layer

import com.yandex.mapkit.navigation.guidance_camera.Camera
import com.yandex.mapkit.navigation.transport.layer.balloons.BalloonViewListener

class TransportLayer {
    /**
     * Listeners are only kept here and never called, whereas the MapKit layer notifies them.
     */
    private val listeners = mutableSetOf<Any>()
    val isValid = true
    val camera = Camera()

    fun addBalloonViewListener(listener: BalloonViewListener) { listeners += listener }
    fun removeBalloonViewListener(listener: BalloonViewListener) { listeners -= listener }
    fun addRequestPointViewListener(listener: RequestPointViewListener) { listeners += listener }
    fun removeRequestPointViewListener(listener: RequestPointViewListener) { listeners -= listener }
    fun addRouteListener(listener: RouteViewListener) { listeners += listener }
    fun removeRouteListener(listener: RouteViewListener) { listeners -= listener }
}
