// Stand-in for the Yandex MapKit SDK (layers): taps on geo objects; true marks the tap handled.
package com.yandex.mapkit.layers

fun interface GeoObjectTapListener {
    fun onObjectTap(event: GeoObjectTapEvent): Boolean
}
