// Stand-in for the Yandex MapKit SDK (map): a placemark collection that can be clustered.
package com.yandex.mapkit.map;

public class ClusterizedPlacemarkCollection extends MapObjectCollection {
    private final ClusterListener listener;

    ClusterizedPlacemarkCollection(MapObjectCollection parent, ClusterListener listener) {
        super(parent);
        this.listener = listener;
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {}

    @Override
    void accept(MapObjectVisitor visitor) {
        if (visitor.onClusterizedCollectionVisitStart(this)) {
            traverse(visitor);
        }
        visitor.onClusterizedCollectionVisitEnd(this);
    }
}
