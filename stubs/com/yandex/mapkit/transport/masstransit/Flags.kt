// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

class Flags(
    val requiresAccessPass: Any? = null,
    val hasAutoRoad: Any? = null
)
