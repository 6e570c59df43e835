// Stand-in for the Yandex MapKit SDK (navigation.transport.layer.balloons): balloon callbacks.
package com.yandex.mapkit.navigation.transport.layer.balloons

import com.yandex.mapkit.navigation.transport.layer.RouteView

interface BalloonViewListener {
    fun onBalloonContentChanged(balloon: BalloonView)
    fun onBalloonViewTap(balloon: BalloonView)
    fun onBalloonViewsChanged(route: RouteView)
    fun onBalloonVisibilityChanged(balloon: BalloonView)
}
