// Stand-in for the Yandex MapKit SDK (map): told when placemarks form a cluster.
package com.yandex.mapkit.map;

public interface ClusterListener {
    void onClusterAdded(Cluster cluster);
}
