// Stand-in for the Yandex MapKit SDK (transport.masstransit): a plain data object with the fields
// the plugin's mappers read.
package com.yandex.mapkit.transport.masstransit

class SectionMetadata(
    val weight: Weight,
    val data: SectionMetadata.SectionData,
    val estimation: TravelEstimation? = null
) {
    class SectionData(
        val wait: Wait? = null,
        val fitness: Fitness? = null,
        val transfer: Transfer? = null,
        val transports: List<Transport>? = null
    )
}
