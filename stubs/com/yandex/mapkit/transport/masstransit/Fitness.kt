// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

import com.yandex.mapkit.geometry.PolylinePosition

class Fitness(
    val type: Any? = null,
    val constructions: List<ConstructionSegment>,
    val restrictedEntries: List<RestrictedEntry>,
    val viaPoints: List<PolylinePosition>,
    val annotations: List<Annotation>,
    val trafficTypes: List<TrafficTypeSegment>
)
