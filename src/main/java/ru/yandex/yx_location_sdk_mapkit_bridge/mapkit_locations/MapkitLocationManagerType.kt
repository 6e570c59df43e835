/*
 * Kinds of mapkit location manager; each one selects its own factory and params stream.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

enum class MapkitLocationManagerType { Fused, FusedSensors, Outdoor }
