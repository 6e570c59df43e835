// Stand-in for the Yandex MapKit SDK (map): the map of one window with its listeners; map drawing
// is not rebuilt.
package com.yandex.mapkit.map

import com.yandex.mapkit.indoor.IndoorStateListener
import com.yandex.mapkit.layers.GeoObjectTapListener

class Map {
    private val listeners = mutableSetOf<Any>()

    fun addInputListener(listener: InputListener) { listeners += listener }
    fun removeInputListener(listener: InputListener) { listeners -= listener }
    fun addTapListener(listener: GeoObjectTapListener) { listeners += listener }
    fun removeTapListener(listener: GeoObjectTapListener) { listeners -= listener }
    fun addIndoorStateListener(listener: IndoorStateListener) { listeners += listener }
    fun removeIndoorStateListener(listener: IndoorStateListener) { listeners -= listener }
}
