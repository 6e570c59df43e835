// Stand-in for the Yandex MapKit SDK (map): how long the map took to load, in milliseconds.
package com.yandex.mapkit.map;

public class MapLoadStatistics {
    private final long fullyLoaded;

    public MapLoadStatistics(long fullyLoaded) { this.fullyLoaded = fullyLoaded; }

    public long getFullyLoaded() { return fullyLoaded; }
}
