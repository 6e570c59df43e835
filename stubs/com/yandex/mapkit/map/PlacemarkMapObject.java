// Stand-in for the Yandex MapKit SDK (map): a point with an icon, a direction and a text.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle = new IconStyle();
    private float direction;
    private float opacity = 1f;
    private String text;
    private TextStyle textStyle = new TextStyle();
    private java.util.List<android.graphics.PointF> scaleFunction = new java.util.ArrayList<>();

    PlacemarkMapObject(MapObjectCollection parent, Point geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Point getGeometry() { return geometry; }

    public void setGeometry(Point geometry) { this.geometry = geometry; }

    public ImageProvider getIcon() { return icon; }

    public void setIcon(ImageProvider icon) { this.icon = icon; }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.icon = icon;
        this.iconStyle = style;
    }

    public void setIcon(ImageProvider icon, Callback onFinished) {
        this.icon = icon;
        // In this stub the callback runs at once, before setIcon returns, since no icon is loaded;
        // MapKit calls it only once the icon has been loaded.
        if (onFinished != null) {
            onFinished.onTaskFinished();
        }
    }

    public IconStyle getIconStyle() { return iconStyle; }

    public void setIconStyle(IconStyle style) { this.iconStyle = style; }

    public float getDirection() { return direction; }

    public void setDirection(float direction) { this.direction = direction; }

    public float getOpacity() { return opacity; }

    public void setOpacity(float opacity) { this.opacity = opacity; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public void setText(String text, TextStyle style) {
        this.text = text;
        this.textStyle = style;
    }

    public TextStyle getTextStyle() { return textStyle; }

    public void setTextStyle(TextStyle style) { this.textStyle = style; }

    /** The icon's scale by zoom, as (zoom, scale) points. */
    public void setScaleFunction(java.util.List<android.graphics.PointF> points) { this.scaleFunction = points; }

    public java.util.List<android.graphics.PointF> getScaleFunction() { return scaleFunction; }

    @Override
    void accept(MapObjectVisitor visitor) { visitor.onPlacemarkVisited(this); }
}
