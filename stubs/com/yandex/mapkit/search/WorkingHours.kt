// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class WorkingHours(
    val text: Any? = null,
    val availabilities: List<Availability>,
    val state: State? = null
)
