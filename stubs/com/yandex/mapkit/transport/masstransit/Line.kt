// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

class Line(
    val id: Any? = null,
    val name: Any? = null,
    val vehicleTypes: Any? = null,
    val style: Line.Style? = null,
    val isNight: Any? = null,
    val uri: Any? = null,
    val shortName: Any? = null,
    val transportSystemId: Any? = null
) {
    class Style(
        val color: Any? = null
    )
}
