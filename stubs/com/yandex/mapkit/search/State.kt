// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class State(
    val isOpenNow: Any? = null,
    val text: Any? = null,
    val shortText: Any? = null,
    val tags: Any? = null
)
