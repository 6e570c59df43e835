// Stand-in for the Yandex MapKit SDK (geometry): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.geometry

class Geometry(
    val point: Point? = null
)
