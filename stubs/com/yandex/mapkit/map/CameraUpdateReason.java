// Stand-in for the Yandex MapKit SDK (map): why the camera moved.
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
