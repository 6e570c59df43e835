// Stand-in for the Yandex MapKit SDK (map): whether an icon turns with its direction.
package com.yandex.mapkit.map;

public enum RotationType { NO_ROTATION, ROTATE }
