// Stand-in for the Yandex MapKit SDK (navigation.transport.layer): route view callbacks.
package com.yandex.mapkit.navigation.transport.layer

interface RouteViewListener {
    fun onRouteTap(route: RouteView)
    fun onRouteViewsChanged()
}
