// Stand-in for the Yandex MapKit SDK (search): an advert billboard's metadata on a geo object,
// with the fields the plugin's converter reads.
package com.yandex.mapkit.search

class BillboardObjectMetadata(
    val placeId: String,
    val title: String?,
)
