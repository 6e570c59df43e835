// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

import com.yandex.mapkit.geometry.PolylinePosition

class RestrictedEntry(
    val position: PolylinePosition
)
