// Stand-in for the Yandex MapKit SDK: the geo objects a search found.
package com.yandex.mapkit

class GeoObjectCollection(val children: List<Item>) {
    class Item(val obj: GeoObject?)
}
