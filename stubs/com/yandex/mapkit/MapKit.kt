// Stand-in for the Yandex MapKit SDK: the MapKit instance (MapKitFactory.getInstance()) with its
// location managers (Yandex fused and fused-sensors over Android's fused provider, outdoor over
// GPS), the dummy location manager, the car info receiver and offscreen map windows.
package com.yandex.mapkit

import com.yandex.mapkit.car_info.CarInfoReceiver
import com.yandex.mapkit.location.DummyLocationManager
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.experimental.FusedProviderOptions

class MapKit internal constructor() {
    private val context: android.content.Context?
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context?

    private val carInfoReceiver = CarInfoReceiver()
    private val dummyLocationManager = DummyLocationManager()

    fun createYandexFusedLocationManager(): LocationManager = LocationManager(context, "fused")
    fun createOutdoorLocationManager(): LocationManager = LocationManager(context, "gps")
    fun createExperimentalYandexFusedSensorsLocationManager(options: FusedProviderOptions): LocationManager =
        LocationManager(context, if (options.useGps) "fused" else "network")
    fun createDummyLocationManager(): DummyLocationManager = dummyLocationManager
    fun carInfoReceiver(): CarInfoReceiver = carInfoReceiver

    private var started = 0

    fun createOffscreenMapWindow(width: Int, height: Int) = com.yandex.mapkit.map.OffscreenMapWindow(width, height)

    fun onStart() {
        started++
    }

    fun onStop() {
        started = maxOf(0, started - 1)
    }
}

object MapKitFactory {
    @Volatile
    private var instance: MapKit? = null

    @JvmStatic
    fun getInstance(): MapKit = instance ?: synchronized(this) {
        instance ?: MapKit().also { instance = it }
    }
}
