// Stand-in for the Yandex MapKit SDK (navigation.transport): transport guidance: location, mode and
// listeners.
package com.yandex.mapkit.navigation.transport

import com.yandex.mapkit.location.Location

class Guidance {
    private val listeners = mutableListOf<GuidanceListener>()
    val location: Location? = null
    val guidanceMode = GuidanceMode.FREE_DRIVE

    fun addListener(listener: GuidanceListener) {
        listeners += listener
    }

    fun removeListener(listener: GuidanceListener) {
        listeners -= listener
    }
}
