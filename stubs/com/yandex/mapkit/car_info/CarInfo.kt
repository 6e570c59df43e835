// Stand-in for the Yandex MapKit SDK (car info): the car's speed as the map's guidance gets it;
// the receiver keeps the last event.
package com.yandex.mapkit.car_info

class SpeedValue(val value: Double, val accuracy: Double?)

class SpeedEvent(val speed: SpeedValue, val rawSpeed: SpeedValue)

class CarInfoReceiver internal constructor() {
    @Volatile
    var lastSpeedEvent: SpeedEvent? = null
        private set

    fun onSpeedEvent(event: SpeedEvent) {
        lastSpeedEvent = event
    }
}
