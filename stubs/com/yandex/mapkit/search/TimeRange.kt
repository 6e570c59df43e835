// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class TimeRange(
    val isTwentyFourHours: Any? = null,
    val from: Any? = null,
    val to: Any? = null
)
