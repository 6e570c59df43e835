// Stand-in for the Yandex MapKit SDK (navigation.transport): callbacks of transport guidance.
package com.yandex.mapkit.navigation.transport

interface GuidanceListener {
    fun onReturnedToRoute()
    fun onLocationChanged()
    fun onReachedRequestPoint()
    fun onCurrentRouteChanged(reason: RouteChangeReason)
    fun onCurrentRouteLost()
    fun onCurrentRouteFinished()
    fun onGuidanceModeChanged()
}
