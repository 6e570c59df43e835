/*
 * Location sources that clearType can reset, one per params stream in the manager.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

enum class MapkitLocationType { Cursor, Fused, Outdoor, FusedSensors }
