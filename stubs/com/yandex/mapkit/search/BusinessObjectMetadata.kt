// Stand-in for the Yandex MapKit SDK (search): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.search

class BusinessObjectMetadata(
    val oid: Any? = null,
    val name: Any? = null,
    val address: Address,
    val workingHours: WorkingHours? = null,
    val features: List<Feature>,
    val properties: Properties? = null
)
