// Stand-in for the Yandex MapKit SDK (map): a rectangle of the window, in pixels.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;

public class ScreenRect {
    private final ScreenPoint topLeft;
    private final ScreenPoint bottomRight;

    public ScreenRect(ScreenPoint topLeft, ScreenPoint bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public ScreenPoint getTopLeft() { return topLeft; }

    public ScreenPoint getBottomRight() { return bottomRight; }
}
