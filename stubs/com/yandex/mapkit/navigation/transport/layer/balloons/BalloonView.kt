// Stand-in for the Yandex MapKit SDK (navigation.transport.layer.balloons): one balloon of a route.
package com.yandex.mapkit.navigation.transport.layer.balloons

class BalloonView {
    var isEnabled = true
        private set

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
