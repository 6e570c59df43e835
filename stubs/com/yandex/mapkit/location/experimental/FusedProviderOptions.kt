// Stand-in for the Yandex MapKit SDK (location, experimental): options of the fused-sensors
// location manager.
package com.yandex.mapkit.location.experimental

class FusedProviderOptions(val useGps: Boolean, val useSensors: Boolean)
