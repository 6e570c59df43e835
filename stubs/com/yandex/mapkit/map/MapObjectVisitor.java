// Stand-in for the Yandex MapKit SDK (map): walks a tree of map objects.
package com.yandex.mapkit.map;

public interface MapObjectVisitor {
    void onPlacemarkVisited(PlacemarkMapObject placemark);

    void onPolylineVisited(PolylineMapObject polyline);

    void onPolygonVisited(PolygonMapObject polygon);

    void onCircleVisited(CircleMapObject circle);

    boolean onCollectionVisitStart(MapObjectCollection collection);

    void onCollectionVisitEnd(MapObjectCollection collection);

    boolean onClusterizedCollectionVisitStart(ClusterizedPlacemarkCollection collection);

    void onClusterizedCollectionVisitEnd(ClusterizedPlacemarkCollection collection);
}
