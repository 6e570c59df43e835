// Stand-in for the Yandex MapKit SDK (map): a map window with no view; its screenshot is a plain
// bitmap of the window's size, since nothing is drawn.
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.Color;

public class OffscreenMapWindow {
    private final MapWindow mapWindow;

    public OffscreenMapWindow(int width, int height) { this.mapWindow = new MapWindow(width, height); }

    public MapWindow getMapWindow() { return mapWindow; }

    public Bitmap captureScreenshot() {
        if (mapWindow.width() <= 0 || mapWindow.height() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(mapWindow.width(), mapWindow.height(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        return bitmap;
    }
}
