// Stand-in for the Yandex MapKit SDK (indoor): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.indoor

class IndoorLevel(
    val id: Any? = null,
    val name: Any? = null,
    val isUnderground: Any? = null
)
