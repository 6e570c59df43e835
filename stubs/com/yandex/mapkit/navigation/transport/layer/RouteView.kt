// Stand-in for the Yandex MapKit SDK (navigation.transport.layer): one route drawn by the transport
// layer.
package com.yandex.mapkit.navigation.transport.layer

import com.yandex.mapkit.navigation.transport.layer.balloons.BalloonView

class RouteView(val balloons: List<BalloonView>)
