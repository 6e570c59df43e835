// Stand-in for the Yandex MapKit SDK (layers): one tap on a geo object.
package com.yandex.mapkit.layers

import com.yandex.mapkit.GeoObject

class GeoObjectTapEvent(val geoObject: GeoObject)
