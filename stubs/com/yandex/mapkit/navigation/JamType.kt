// Stand-in for the Yandex MapKit SDK (navigation): how congested a stretch of road is.
package com.yandex.mapkit.navigation

enum class JamType { UNKNOWN, BLOCKED, FREE, LIGHT, HARD, VERY_HARD }
