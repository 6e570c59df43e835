// Stand-in for the Yandex MapKit SDK (map): a collection of map objects and nested collections,
// kept in insertion order; walks, removal and tap hit-tests go through it.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its children in a Java list in insertion order and draws nothing, whereas MapKit shows the
 * objects added to a collection on the map. Each add method creates the object with this
 * collection as its parent and appends it. remove invalidates the object it removes, and clear and
 * invalidate call invalidate on every child.
 */
public class MapObjectCollection extends MapObject {
    final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(MapObjectCollection parent) { super(parent); }

    /** A collection on no map: it holds objects but none of them is ever shown. */
    public static MapObjectCollection detached() { return new MapObjectCollection(null); }

    private <T extends MapObject> T add(T object) {
        children.add(object);
        return object;
    }

    public PlacemarkMapObject addPlacemark() { return add(new PlacemarkMapObject(this, new Point(0.0, 0.0))); }

    public PlacemarkMapObject addPlacemark(Point point) { return add(new PlacemarkMapObject(this, point)); }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(image);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(image, style);
        return placemark;
    }

    public List<PlacemarkMapObject> addPlacemarks(List<Point> points, ImageProvider image, IconStyle style) {
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        for (Point point : points) {
            placemarks.add(addPlacemark(point, image, style));
        }
        return placemarks;
    }

    public PolylineMapObject addPolyline(Polyline polyline) { return add(new PolylineMapObject(this, polyline)); }

    public PolylineMapObject addPolyline() { return addPolyline(new Polyline(new ArrayList<>())); }

    public PolygonMapObject addPolygon(Polygon polygon) { return add(new PolygonMapObject(this, polygon)); }

    public CircleMapObject addCircle(Circle circle) { return add(new CircleMapObject(this, circle)); }

    public CircleMapObject addCircle(Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        CircleMapObject object = addCircle(circle);
        object.setStrokeColor(strokeColor);
        object.setStrokeWidth(strokeWidth);
        object.setFillColor(fillColor);
        return object;
    }

    public MapObjectCollection addCollection() { return add(new MapObjectCollection(this)); }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        return add(new ClusterizedPlacemarkCollection(this, listener));
    }

    public void remove(MapObject object) {
        if (children.remove(object)) {
            object.invalidate();
        }
    }

    public void clear() {
        for (MapObject child : children) {
            child.invalidate();
        }
        children.clear();
    }

    /** The objects directly in this collection, in insertion order. */
    public List<MapObject> getChildren() { return new ArrayList<>(children); }

    public void traverse(MapObjectVisitor visitor) {
        for (MapObject child : new ArrayList<>(children)) {
            child.accept(visitor);
        }
    }

    @Override
    void accept(MapObjectVisitor visitor) {
        if (visitor.onCollectionVisitStart(this)) {
            traverse(visitor);
        }
        visitor.onCollectionVisitEnd(this);
    }

    @Override
    void invalidate() {
        super.invalidate();
        for (MapObject child : children) {
            child.invalidate();
        }
    }

    /** Every shown placemark below this collection, topmost (highest z-index, latest) first. */
    void collectPlacemarks(List<PlacemarkMapObject> out) {
        if (!isVisible()) {
            return;
        }
        for (MapObject child : children) {
            if (child instanceof MapObjectCollection) {
                ((MapObjectCollection) child).collectPlacemarks(out);
            } else if (child instanceof PlacemarkMapObject && child.isVisible()) {
                out.add((PlacemarkMapObject) child);
            }
        }
    }
}
