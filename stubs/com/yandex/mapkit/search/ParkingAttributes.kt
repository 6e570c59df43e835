// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

import com.yandex.mapkit.Money

class ParkingAttributes(
    val orgURI: Any? = null,
    val firstHourPrice: Money? = null,
    val placesCount: Any? = null
)
