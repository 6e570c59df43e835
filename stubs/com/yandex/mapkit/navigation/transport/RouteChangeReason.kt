// Stand-in for the Yandex MapKit SDK (navigation.transport): why the current route changed.
package com.yandex.mapkit.navigation.transport

enum class RouteChangeReason { USER, REROUTING }
