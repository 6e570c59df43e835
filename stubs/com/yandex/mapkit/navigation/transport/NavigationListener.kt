// Stand-in for the Yandex MapKit SDK (navigation.transport): route building callbacks.
package com.yandex.mapkit.navigation.transport

import com.yandex.runtime.Error

interface NavigationListener {
    fun onResetRoutes()
    fun onRoutesBuilt()
    fun onRoutingError(error: Error)
}
