// Stand-in for the Yandex MapKit SDK (navigation.automotive): a manoeuvre ahead on the driving
// route.
package com.yandex.mapkit.navigation.automotive

import com.yandex.mapkit.directions.driving.Annotation
import com.yandex.mapkit.navigation.RoutePoint

class UpcomingManoeuvre(val position: RoutePoint, val annotation: Annotation)
