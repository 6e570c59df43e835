// Stand-in for the Yandex MapKit SDK: the SDK's entry object; makes offscreen map windows.
package com.yandex.mapkit;

import com.yandex.mapkit.map.OffscreenMapWindow;

public class MapKit {
    private int started;

    public OffscreenMapWindow createOffscreenMapWindow(int width, int height) {
        return new OffscreenMapWindow(width, height);
    }

    public void onStart() { started++; }

    public void onStop() { started = Math.max(0, started - 1); }
}
