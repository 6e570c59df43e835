// Stand-in for the Yandex MapKit SDK (navigation layer): whether the layer shows route choice or
// guidance.
package com.yandex.mapkit.navigation.automotive.layer

enum class NavigationLayerMode { ROUTE_VIEW, GUIDANCE }
