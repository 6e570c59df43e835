// Stand-in for the Yandex MapKit SDK (navigation.automotive): manoeuvres and direction signs ahead.
package com.yandex.mapkit.navigation.automotive

class Windshield {
    private val listeners = mutableListOf<WindshieldListener>()
    val manoeuvres = mutableListOf<UpcomingManoeuvre>()
    val directionSigns = mutableListOf<UpcomingDirectionSign>()

    fun addListener(listener: WindshieldListener) {
        listeners += listener
    }

    fun removeListener(listener: WindshieldListener) {
        listeners -= listener
    }
}
