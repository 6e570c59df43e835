// Stand-in for the Yandex MapKit SDK (mapkit): an object on the map.
package com.yandex.mapkit

class GeoObject(val name: String?, val descriptionText: String?)
