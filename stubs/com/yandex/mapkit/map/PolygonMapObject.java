// Stand-in for the Yandex MapKit SDK (map): a filled polygon.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

/**
 * Only stores the geometry, colours and stroke width (starting at 1), whereas MapKit draws the
 * polygon with them.
 */
public class PolygonMapObject extends MapObject {
    private Polygon geometry;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth = 1f;

    PolygonMapObject(MapObjectCollection parent, Polygon geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Polygon getGeometry() { return geometry; }

    public void setGeometry(Polygon geometry) { this.geometry = geometry; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }

    @Override
    void accept(MapObjectVisitor visitor) { visitor.onPolygonVisited(this); }
}
