/*
 * Finds one kind of metadata among a geo object's metadata items; null when it has none.
 */
package ru.brarinor.flutter_yandex_mapkit.helper

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.map.GeoObjectSelectionMetadata
import com.yandex.mapkit.road_events.RoadEventMetadata
import com.yandex.mapkit.search.BillboardObjectMetadata
import com.yandex.mapkit.search.BusinessObjectMetadata
import com.yandex.mapkit.search.RoutePointMetadata
import com.yandex.mapkit.uri.UriObjectMetadata

/**
 * Each helper asks the object's metadata container for the item stored under the given metadata
 * class. The return type is a Java platform type, so the compiler forces no null check, and
 * callers must handle the null case themselves.
 */
fun billboardObjectMetadata(geoObject: GeoObject) =
    geoObject.metadataContainer.getItem(BillboardObjectMetadata::class.java)

fun roadEventMetadata(geoObject: GeoObject) = geoObject.metadataContainer.getItem(RoadEventMetadata::class.java)

fun businessObjectMetadata(geoObject: GeoObject) =
    geoObject.metadataContainer.getItem(BusinessObjectMetadata::class.java)

/**
 * This one reads the map's selection metadata rather than a search or road-event item. The lookup
 * is the same class-keyed call as the others.
 */
fun selectionMetadata(geoObject: GeoObject) =
    geoObject.metadataContainer.getItem(GeoObjectSelectionMetadata::class.java)

fun routePointMetadata(geoObject: GeoObject) = geoObject.metadataContainer.getItem(RoutePointMetadata::class.java)

fun uriObjectMetadata(geoObject: GeoObject) = geoObject.metadataContainer.getItem(UriObjectMetadata::class.java)
