// Stand-in for the Yandex MapKit SDK (geometry): a box between two corners.
package com.yandex.mapkit.geometry;

public class BoundingBox {
    private final Point southWest;
    private final Point northEast;

    public BoundingBox(Point southWest, Point northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public Point getSouthWest() { return southWest; }

    public Point getNorthEast() { return northEast; }
}
