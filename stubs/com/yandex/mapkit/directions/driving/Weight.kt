// Stand-in for the Yandex MapKit SDK (directions.driving): a plain data object with the fields the
// plugin's mappers read.
package com.yandex.mapkit.directions.driving

import com.yandex.mapkit.LocalizedValue

class Weight(
    val time: LocalizedValue,
    val timeWithTraffic: LocalizedValue,
    val distance: LocalizedValue
)
