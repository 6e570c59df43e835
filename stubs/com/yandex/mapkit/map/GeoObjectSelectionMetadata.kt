// Stand-in for the Yandex MapKit SDK (map): a plain data object with the fields the plugin's
// mappers read.
package com.yandex.mapkit.map

class GeoObjectSelectionMetadata(
    val objectId: Any? = null,
    val dataSourceName: Any? = null,
    val layerId: Any? = null,
    val groupId: Any? = null
)
