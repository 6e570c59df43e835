// Stand-in for the Yandex MapKit SDK (map): told when the window is resized.
package com.yandex.mapkit.map;

public interface SizeChangedListener {
    void onMapWindowSizeChanged(MapWindow mapWindow, int newWidth, int newHeight);
}
