// Stand-in for the Yandex MapKit SDK (mapkit): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit

class LocalizedValue(
    val value: Double = 0.0,
    val text: String
)
