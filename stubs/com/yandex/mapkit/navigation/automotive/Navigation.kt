// Stand-in for the Yandex MapKit SDK (navigation.automotive): driving navigation with its guidance.
package com.yandex.mapkit.navigation.automotive

class Navigation {
    val guidance = Guidance()
}
