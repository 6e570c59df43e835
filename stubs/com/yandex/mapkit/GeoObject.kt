// Stand-in for the Yandex MapKit SDK (mapkit): an object on the map.
package com.yandex.mapkit

class GeoObject(
    val name: String?,
    val descriptionText: String?,
    val geometry: List<com.yandex.mapkit.geometry.Geometry> = emptyList(),
    val metadataContainer: MetadataContainer = MetadataContainer(emptyList()),
)

/** The metadata items of a geo object, found by class. */
class MetadataContainer(private val items: List<Any>) {
    fun <T> getItem(type: Class<T>): T? = items.firstOrNull { type.isInstance(it) }?.let(type::cast)
}
