// Stand-in for the Yandex MapKit SDK (uri): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.uri

class Uri(
    val value: Any? = null
)
