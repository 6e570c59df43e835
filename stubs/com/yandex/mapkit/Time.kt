// Stand-in for the Yandex MapKit SDK (mapkit): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit

class Time(
    val value: Any? = null,
    val tzOffset: Any? = null,
    val text: String
)
