// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

class ConstructionMask(
    val stairs: Stairs? = null,
    val pass: Any? = null,
    val crosswalk: Any? = null,
    val binding: Any? = null,
    val transition: Any? = null,
    val tunnel: Any? = null,
    val travolator: Any? = null,
    val indoor: Any? = null,
    val elevator: Any? = null,
    val escalator: Any? = null
)
