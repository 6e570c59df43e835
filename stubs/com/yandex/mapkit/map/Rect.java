// Stand-in for the Yandex MapKit SDK (map): a rectangle in image coordinates.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class Rect {
    private final PointF min;
    private final PointF max;

    public Rect(PointF min, PointF max) {
        this.min = min;
        this.max = max;
    }

    public PointF getMin() { return min; }

    public PointF getMax() { return max; }
}
