// Stand-in for the Yandex MapKit SDK (map): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.map

class Cluster(
    val appearance: PlacemarkMapObject,
    val placemarks: List<PlacemarkMapObject>
)
