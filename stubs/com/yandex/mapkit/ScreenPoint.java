// Stand-in for the Yandex MapKit SDK: a point on the map window, in physical pixels.
package com.yandex.mapkit;

public class ScreenPoint {
    private final float x;
    private final float y;

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public float getY() { return y; }
}
