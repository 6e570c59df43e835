// Stand-in for the Yandex MapKit SDK (map): a filled circle.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;

public class CircleMapObject extends MapObject {
    private Circle geometry;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth = 1f;

    CircleMapObject(MapObjectCollection parent, Circle geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Circle getGeometry() { return geometry; }

    /**
     * These setters only store values, while MapKit's circle redraws on the map when they change.
     */
    public void setGeometry(Circle geometry) { this.geometry = geometry; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }

    @Override
    void accept(MapObjectVisitor visitor) { visitor.onCircleVisited(this); }
}
