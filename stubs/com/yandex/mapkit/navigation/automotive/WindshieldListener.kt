// Stand-in for the Yandex MapKit SDK (navigation.automotive): change callbacks of the windshield.
package com.yandex.mapkit.navigation.automotive

interface WindshieldListener {
    fun onManoeuvresChanged()
    fun onDirectionSignChanged()
    fun onLaneSignChanged()
    fun onRoadEventsChanged()
}
