// Stand-in for the Yandex MapKit SDK (navigation.automotive.layer): a balloon shown on a driving
// route.
package com.yandex.mapkit.navigation.automotive.layer

import com.yandex.mapkit.directions.driving.DrivingRoute

class BalloonView(val hostRoute: DrivingRoute, val balloon: Balloon) {
    val isIsVisible = true
    val isValid = true
}
