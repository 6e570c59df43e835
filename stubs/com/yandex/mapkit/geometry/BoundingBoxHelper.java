// Stand-in for the Yandex MapKit SDK (geometry): the box that holds a line's points.
package com.yandex.mapkit.geometry;

import java.util.List;

public final class BoundingBoxHelper {
    private BoundingBoxHelper() {}

    public static BoundingBox getBounds(Point point) {
        return new BoundingBox(point, point);
    }

    public static BoundingBox getBounds(Polyline polyline) {
        return bounds(polyline.getPoints());
    }

    public static BoundingBox getBounds(BoundingBox first, BoundingBox second) {
        return bounds(List.of(first.getSouthWest(), first.getNorthEast(), second.getSouthWest(), second.getNorthEast()));
    }

    static BoundingBox bounds(List<Point> points) {
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (Point p : points) {
            minLat = Math.min(minLat, p.getLatitude());
            maxLat = Math.max(maxLat, p.getLatitude());
            minLon = Math.min(minLon, p.getLongitude());
            maxLon = Math.max(maxLon, p.getLongitude());
        }
        return new BoundingBox(new Point(minLat, minLon), new Point(maxLat, maxLon));
    }
}
