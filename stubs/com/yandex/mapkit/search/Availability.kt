// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class Availability(
    val days: Any? = null,
    val timeRanges: List<TimeRange>
)
