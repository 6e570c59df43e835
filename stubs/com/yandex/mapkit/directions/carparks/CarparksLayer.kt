// Stand-in for the Yandex MapKit SDK (directions): the car parks layer of a window, its style
// and visibility; nothing is drawn.
package com.yandex.mapkit.directions.carparks

import com.yandex.mapkit.map.MapWindow

class CarparksLayer(val mapWindow: MapWindow) {
    var style: String? = null
        private set
    var isVisible = false
        private set

    fun setCarparksStyle(style: String) {
        this.style = style
    }

    fun setVisible(visible: Boolean) {
        isVisible = visible
    }
}
