// Stand-in for the Yandex MapKit SDK (map): told once the map has loaded.
package com.yandex.mapkit.map;

public interface MapLoadedListener {
    void onMapLoaded(MapLoadStatistics statistics);
}
