// Stand-in for the Yandex MapKit SDK (navigation.transport): transport navigation with its guidance
// and listeners.
package com.yandex.mapkit.navigation.transport

class Navigation {
    private val listeners = mutableListOf<NavigationListener>()
    val guidance = Guidance()

    fun addListener(listener: NavigationListener) {
        listeners += listener
    }

    fun removeListener(listener: NavigationListener) {
        listeners -= listener
    }
}
