// Stand-in for the Yandex MapKit SDK (geometry): a circle with a radius in metres.
package com.yandex.mapkit.geometry;

public class Circle {
    private final Point center;
    private final float radius;

    public Circle(Point center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    public Point getCenter() { return center; }

    public float getRadius() { return radius; }
}
