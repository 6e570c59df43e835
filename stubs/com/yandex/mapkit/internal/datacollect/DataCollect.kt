// Stand-in for the Yandex MapKit SDK (internal.datacollect): switches traffic data collection on
// and off.
package com.yandex.mapkit.internal.datacollect

object DataCollect {
    var isCollectingTrafficData = false
        private set

    @JvmStatic
    fun startCollectingTrafficData() {
        isCollectingTrafficData = true
    }

    @JvmStatic
    fun stopCollectingTrafficData() {
        isCollectingTrafficData = false
    }
}
