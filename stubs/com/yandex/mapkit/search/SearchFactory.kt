// Stand-in for the Yandex MapKit SDK (search): the search entry point that makes advert layers
// (and keeps them, for the start to show their route and position).
package com.yandex.mapkit.search

import com.yandex.mapkit.map.MapWindow

class SearchFactory private constructor() {
    fun createSearchManager(type: SearchManagerType) = SearchManager(type)

    val advertLayers: MutableList<AdvertLayer> = java.util.concurrent.CopyOnWriteArrayList()

    fun createAdvertLayer(layerId: String, mapWindow: MapWindow, listener: Any?): AdvertLayer = AdvertLayer(layerId).also { advertLayers += it }

    companion object {
        private val instance = SearchFactory()

        @JvmStatic
        fun getInstance(): SearchFactory = instance
    }
}
