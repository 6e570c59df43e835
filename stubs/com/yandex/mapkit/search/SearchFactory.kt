// Stand-in for the Yandex MapKit SDK (search): the search entry point that makes advert layers.
package com.yandex.mapkit.search

import com.yandex.mapkit.map.MapWindow

class SearchFactory private constructor() {
    fun createSearchManager(type: SearchManagerType) = SearchManager(type)

    fun createAdvertLayer(layerId: String, mapWindow: MapWindow, listener: Any?): AdvertLayer = AdvertLayer(layerId)

    companion object {
        private val instance = SearchFactory()

        @JvmStatic
        fun getInstance(): SearchFactory = instance
    }
}
