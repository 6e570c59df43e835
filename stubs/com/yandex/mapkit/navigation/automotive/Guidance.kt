// Stand-in for the Yandex MapKit SDK (navigation.automotive): driving guidance with its route and
// windshield.
package com.yandex.mapkit.navigation.automotive

import com.yandex.mapkit.directions.driving.DrivingRoute

class Guidance {
    var currentRoute: DrivingRoute? = null
    val windshield = Windshield()
}
