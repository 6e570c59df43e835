// Stand-in for the Yandex MapKit SDK (road_events): a road event's metadata on a geo object, with
// the fields the plugin's converter reads.
package com.yandex.mapkit.road_events

class RoadEventMetadata(
    val eventId: String,
    val description: String?,
)
