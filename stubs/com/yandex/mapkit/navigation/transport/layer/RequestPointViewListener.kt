// Stand-in for the Yandex MapKit SDK (navigation.transport.layer): request point view callbacks.
package com.yandex.mapkit.navigation.transport.layer

interface RequestPointViewListener {
    fun onRequestPointTap(requestPointIndex: Int)
    fun onRequestPointViewsChanged()
}
