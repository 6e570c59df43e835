// Stand-in for the Yandex MapKit SDK (navigation.transport): the transport kinds of transport
// navigation (the values are a guess; the code names only BUS).
package com.yandex.mapkit.navigation.transport

enum class Type { BUS, TRAM, PEDESTRIAN }
