// Stand-in for the Yandex MapKit SDK (map): the window that shows one map; map drawing is not
// rebuilt.
package com.yandex.mapkit.map

class MapWindow {
    val map = Map()
}
