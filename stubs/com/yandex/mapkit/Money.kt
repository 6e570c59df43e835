// Stand-in for the Yandex MapKit SDK (mapkit): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit

class Money(
    val value: Any? = null,
    val text: Any? = null,
    val currency: Any? = null
)
