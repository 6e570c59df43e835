// Stand-in for the Yandex MapKit SDK (map): the kind of base map.
package com.yandex.mapkit.map;

public enum MapType { NONE, MAP, SATELLITE, HYBRID, VECTOR_MAP }
