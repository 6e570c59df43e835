// Stand-in for the Yandex MapKit SDK (navigation.transport): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.navigation.transport

class RouteManoeuvre(
    val action: Any? = null
)
