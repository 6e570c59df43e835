// Stand-in for the Yandex MapKit SDK: hands out the one MapKit instance.
package com.yandex.mapkit;

public final class MapKitFactory {
    private static final MapKit INSTANCE = new MapKit();

    private MapKitFactory() {}

    public static MapKit getInstance() { return INSTANCE; }
}
