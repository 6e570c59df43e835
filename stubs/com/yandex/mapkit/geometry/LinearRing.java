// Stand-in for the Yandex MapKit SDK (geometry): a closed ring of points.
package com.yandex.mapkit.geometry;

import java.util.List;

public class LinearRing {
    private final List<Point> points;

    public LinearRing(List<Point> points) { this.points = points; }

    public List<Point> getPoints() { return points; }
}
