// Stand-in for the Yandex MapKit SDK: the kind of a route's request point.
package com.yandex.mapkit;

public enum RequestPointType { WAYPOINT, VIAPOINT }
