// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

class BoardingOptions(
    val area: List<BoardingOptions.BoardingArea>
) {
    class BoardingArea(
        val id: Any? = null
    )
}
